/*
 * Receives the topic list response and moves it to the UI thread: TopicPageTask appends the page,
 * and TopicPageErrorTask toasts the message and ends the refresh.
 */
package app.ui.forum;

import com.zallano.mobile.activity.forum.ForumTopicListActivity;

import app.net.ResponseCallback;

/**
 * 话题列表
 */
public class TopicPageCallback implements ResponseCallback<String> {

    public final ForumTopicListActivity activity;

    public TopicPageCallback(ForumTopicListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String json) {
        activity.runOnUiThread(new TopicPageTask(this, json));
    }

    @Override
    public void onFailure(String code, String message) {
        activity.runOnUiThread(new TopicPageErrorTask(activity, message));
    }
}
