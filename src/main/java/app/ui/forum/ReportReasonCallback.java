/*
 * Forwards the picked report reason, cast to String, together with the activity's postId and the
 * rid given at construction, to the activity's report call.
 */
package app.ui.forum;

import com.zallano.mobile.activity.forum.ForumPostInfoActivity;

import app.callback.EventListener;

/**
 * 帖子详情 - 选择举报原因后举报帖子（rid 为 0）或回复
 */
public class ReportReasonCallback implements EventListener {

    public final ForumPostInfoActivity activity;
    public final int rid;

    public ReportReasonCallback(ForumPostInfoActivity activity, int rid) {
        this.activity = activity;
        this.rid = rid;
    }

    @Override
    public void onEvent(Object data) {
        ForumPostInfoActivity.callReportPost(activity, (String) data, activity.postId, rid);
    }
}
