/*
 * Receives the like response for the post detail screen; success goes to PostLikeTask on the UI
 * thread and failure to PostErrorTask.
 */
package app.ui.forum;

import com.zallano.mobile.activity.forum.ForumPostInfoActivity;

import app.net.ResponseCallback;

/**
 * 帖子详情 - 点赞
 */
public class LikePostCallback implements ResponseCallback<String> {

    public final ForumPostInfoActivity activity;

    public LikePostCallback(ForumPostInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String json) {
        // The constant 1 marks the post as liked once the server accepts.
        activity.runOnUiThread(new PostLikeTask(activity, json, 1));
    }

    @Override
    public void onFailure(String code, String message) {
        activity.runOnUiThread(new PostErrorTask(activity, message));
    }
}
