/*
 * Confirms deletion of a reply on the post detail screen: confirming passes the stored rid to
 * callDeleteReply, and cancelling does nothing.
 */
package app.ui.forum;

import com.zallano.mobile.activity.forum.ForumPostInfoActivity;

import app.widget.dialog.ConfirmDialog;

/**
 * 帖子详情 - 确认删除回复
 */
public class ReplyDeleteConfirmCallback implements ConfirmDialog.ConfirmListener {

    public final ForumPostInfoActivity activity;
    public final int pid;
    public final int rid;

    public ReplyDeleteConfirmCallback(ForumPostInfoActivity activity, int pid, int rid) {
        this.activity = activity;
        this.pid = pid;
        this.rid = rid;
    }

    @Override
    public void onConfirm() {
        ForumPostInfoActivity.callDeleteReply(activity, rid);
    }

    /**
     * Cancelling needs no action, since the delete call is made only in onConfirm.
     */
    @Override
    public void onCancel() {
    }
}
