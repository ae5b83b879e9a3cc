/*
 * Handles failure of the topic list request: toasts the message and stops the refresh indicator,
 * leaving topics and lastId unchanged for another pull.
 */
package app.ui.forum;

import com.zallano.mobile.activity.forum.ForumTopicListActivity;

import app.util.ToastUtil;

/**
 * 话题列表 - 请求失败
 */
public class TopicPageErrorTask implements Runnable {

    public final ForumTopicListActivity activity;
    public final String message;

    public TopicPageErrorTask(ForumTopicListActivity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        ToastUtil.showToast(activity.context, message);
        activity.scrollView.onRefreshComplete();
    }
}
