/*
 * Receives the topic page response and passes it to the UI thread: TopicDetailTask parses the
 * topic and its posts, and TopicErrorTask shows a failure message and stops the refresh.
 */
package app.ui.forum;

import com.zallano.mobile.activity.forum.ForumTopicActivity;

import app.net.ResponseCallback;

/**
 * 话题页 - 获取话题及帖子
 */
public class TopicDetailCallback implements ResponseCallback<String> {

    public final ForumTopicActivity activity;

    public TopicDetailCallback(ForumTopicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String json) {
        activity.runOnUiThread(new TopicDetailTask(this, json));
    }

    @Override
    public void onFailure(String code, String message) {
        activity.runOnUiThread(new TopicErrorTask(activity, message));
    }
}
