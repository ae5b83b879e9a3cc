/*
 * Receives the reply for ForumDetailFragment's followed-posts list and passes it to
 * FollowedPostsRunnable, or passes the failure message to FollowedPostsErrorRunnable.
 */
package app.mall.community;

import android.app.Activity;

import app.net.ResponseCallback;

/**
 * Both outcomes are posted to the UI thread, or dropped once the fragment is detached.
 */
public class FollowedPostsCallback implements ResponseCallback<String> {

    public final ForumDetailFragment fragment;

    public FollowedPostsCallback(ForumDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String json) {
        // runOnUiThread is used because both runnables change views and toasts, which must happen
        // on the main thread.
        Activity activity = fragment.getActivity();
        if (activity != null) {
            activity.runOnUiThread(new FollowedPostsRunnable(this, json));
        }
    }

    @Override
    public void onFailure(String code, String message) {
        Activity activity = fragment.getActivity();
        if (activity != null) {
            activity.runOnUiThread(new FollowedPostsErrorRunnable(this, message));
        }
    }
}
