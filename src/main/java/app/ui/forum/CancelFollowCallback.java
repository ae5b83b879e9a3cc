package app.ui.forum;

import com.zallano.mobile.activity.forum.ForumPostInfoActivity;

import app.widget.dialog.ConfirmDialog;

/**
 * 帖子详情 - 确认取消关注作者
 */
public class CancelFollowCallback implements ConfirmDialog.ConfirmListener {

    public final ForumPostInfoActivity activity;

    public CancelFollowCallback(ForumPostInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        ForumPostInfoActivity.callToggleFollowRequest(activity);
    }

    @Override
    public void onCancel() {
    }
}
