/*
 * Receives the not-interested response for the post detail. Success hands only the context and
 * JSON to ReturnInfoTask on the UI thread, so the activity's lists and flags are untouched, and
 * failure goes to PostErrorTask.
 */
package app.ui.forum;

import com.zallano.mobile.activity.forum.ForumPostInfoActivity;

import app.net.ResponseCallback;

/**
 * 帖子详情 - 不感兴趣
 */
public class RecommendDownCallback implements ResponseCallback<String> {

    public final ForumPostInfoActivity activity;

    public RecommendDownCallback(ForumPostInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String json) {
        activity.runOnUiThread(new ReturnInfoTask(activity.context, json));
    }

    @Override
    public void onFailure(String code, String message) {
        activity.runOnUiThread(new PostErrorTask(activity, message));
    }
}
