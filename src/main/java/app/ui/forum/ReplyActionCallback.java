/*
 * Dispatches a choice from a reply's action menu, acting on the ForumReply given at construction
 * rather than on a list position.
 */
package app.ui.forum;

import com.zallano.mobile.activity.forum.ForumPostInfoActivity;
import com.zallano.mobile.bean.ForumReply;

import app.callback.EventListener;
import app.widget.dialog.ActionDialogs;

/**
 * 帖子详情 - 回复操作：回复、删除、举报
 */
public class ReplyActionCallback implements EventListener {

    public final ForumPostInfoActivity activity;
    /**
     * Fixed when the menu opens, so later changes to the replies list do not change which reply is
     * acted on.
     */
    public final ForumReply reply;

    public ReplyActionCallback(ForumPostInfoActivity activity, ForumReply reply) {
        this.activity = activity;
        this.reply = reply;
    }

    @Override
    public void onEvent(Object data) {
        String key = (String) data;
        if ("reply".equals(key)) {
            ForumPostInfoActivity.callShowReplyPopup(activity, reply.getRid(), reply.getUid(), reply.getAuthor_info().getNickname());
        } else if ("delete".equals(key)) {
            // Delete does not remove the reply here; it passes postId and the reply's rid on to
            // callShowReplyActions.
            ForumPostInfoActivity.callShowReplyActions(activity, activity.postId, reply.getRid());
        } else if ("report".equals(key)) {
            ActionDialogs.createReportDialog(activity.context, new ReportReasonCallback(activity, reply.getRid())).show();
        }
    }
}
