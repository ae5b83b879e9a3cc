package app.mall.community;

import android.app.Activity;

import app.net.ResponseCallback;

/**
 * Used for appended pages. Both outcomes are posted to the UI thread, or dropped once the fragment
 * is detached.
 */
public class PostListCallback implements ResponseCallback<String> {

    public final ForumDetailFragment fragment;

    public PostListCallback(ForumDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String json) {
        Activity activity = this.fragment.getActivity();
        if (activity != null) {
            activity.runOnUiThread(new PostListAppendRunnable(this, json));
        }
    }

    @Override
    public void onFailure(String code, String message) {
        Activity activity = this.fragment.getActivity();
        if (activity != null) {
            activity.runOnUiThread(new PostListErrorRunnable(this, message));
        }
    }
}
