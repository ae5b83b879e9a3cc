/*
 * Receives the post-detail response; success goes to PostInfoTask on the UI thread with the raw
 * JSON, failure to PostErrorTask with only the message.
 */
package app.ui.forum;

import com.zallano.mobile.activity.forum.ForumPostInfoActivity;

import app.net.ResponseCallback;

/**
 * 帖子详情 - 获取帖子
 */
public class PostInfoCallback implements ResponseCallback<String> {

    public final ForumPostInfoActivity activity;

    public PostInfoCallback(ForumPostInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String json) {
        activity.runOnUiThread(new PostInfoTask(this, json));
    }

    @Override
    public void onFailure(String code, String message) {
        activity.runOnUiThread(new PostErrorTask(activity, message));
    }
}
