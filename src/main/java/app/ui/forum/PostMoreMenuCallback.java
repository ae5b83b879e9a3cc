/*
 * Dispatches the key chosen in the post detail's more menu to the matching activity action.
 */
package app.ui.forum;

import com.zallano.mobile.activity.forum.ForumPostInfoActivity;

import app.callback.EventListener;
import app.widget.dialog.ActionDialogs;

/**
 * 帖子详情 - 更多菜单：收藏、分享、删除、不感兴趣、举报
 */
public class PostMoreMenuCallback implements EventListener {

    public final ForumPostInfoActivity activity;

    public PostMoreMenuCallback(ForumPostInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEvent(Object data) {
        // data must be a String or the cast throws; null or an unrecognised key matches no branch
        // and does nothing.
        String key = (String) data;
        if ("collect".equals(key)) {
            ForumPostInfoActivity.callToggleCollect(activity);
        } else if ("share".equals(key)) {
            ForumPostInfoActivity.callShowPostMenuPopup(activity);
        } else if ("delete".equals(key)) {
            ForumPostInfoActivity.callConfirmDeletePost(activity);
        } else if ("rec_down".equals(key)) {
            ForumPostInfoActivity.callRecommendDownPost(activity);
        } else if ("report".equals(key)) {
            // The post report passes 0 where the reply report in ReplyActionCallback passes the
            // reply's rid.
            ActionDialogs.createReportDialog(activity.context, new ReportReasonCallback(activity, 0)).show();
        }
    }
}
