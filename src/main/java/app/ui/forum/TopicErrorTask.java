/*
 * Handles failure of the topic screen request: toasts the server message and stops the
 * pull-to-refresh indicator, leaving posts and lastId as they were.
 */
package app.ui.forum;

import com.zallano.mobile.activity.forum.ForumTopicActivity;

import app.util.ToastUtil;

/**
 * 话题页 - 请求失败
 */
public class TopicErrorTask implements Runnable {

    public final ForumTopicActivity activity;
    public final String message;

    public TopicErrorTask(ForumTopicActivity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        ToastUtil.showToast(activity.context, message);
        activity.scrollView.onRefreshComplete();
    }
}
