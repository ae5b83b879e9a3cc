package app.mall.community;

import android.app.Activity;

import app.net.ResponseCallback;

/**
 * A failure carries no message to the user. Both outcomes are dropped once the fragment is detached.
 */
public class CircleInfoCallback implements ResponseCallback<String> {

    public final ForumDetailFragment fragment;

    public CircleInfoCallback(ForumDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String json) {
        Activity activity = fragment.getActivity();
        if (activity != null) {
            activity.runOnUiThread(new CircleInfoRunnable(this, json));
        }
    }

    @Override
    public void onFailure(String code, String message) {
        Activity activity = fragment.getActivity();
        if (activity != null) {
            activity.runOnUiThread(new CircleInfoEmptyRunnable(this));
        }
    }
}
