/*
 * Receives the like-list response and moves handling onto the UI thread: success goes to
 * LikeListTask with the raw JSON, failure to LikeListErrorTask with only the message.
 */
package app.ui.forum;

import com.zallano.mobile.activity.forum.ForumLikeActivity;

import app.net.ResponseCallback;

/**
 * 点赞列表
 */
public class LikeListCallback implements ResponseCallback<String> {

    public final ForumLikeActivity activity;

    public LikeListCallback(ForumLikeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String json) {
        activity.runOnUiThread(new LikeListTask(this, json));
    }

    @Override
    public void onFailure(String code, String message) {
        activity.runOnUiThread(new LikeListErrorTask(activity, message));
    }
}
