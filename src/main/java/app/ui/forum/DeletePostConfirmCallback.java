package app.ui.forum;

import com.zallano.mobile.activity.forum.ForumPostInfoActivity;

import app.widget.dialog.ConfirmDialog;

/**
 * 帖子详情 - 确认删除帖子
 */
public class DeletePostConfirmCallback implements ConfirmDialog.ConfirmListener {

    public final ForumPostInfoActivity activity;

    public DeletePostConfirmCallback(ForumPostInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        ForumPostInfoActivity.callDeletePost(activity);
    }

    @Override
    public void onCancel() {
    }
}
