package app.main;

import android.app.Activity;

import app.net.ResponseCallback;

/**
 * Callback for fetching circle/follow post counts.
 * Dispatches results to a Runnable task that runs on the UI thread.
 */
public class CircleCountCallback implements ResponseCallback<String> {

    public final ForumFragment fragment;

    /**
     * Results go to the UI thread through getActivity(); a response that arrives after the fragment
     * is detached is dropped.
     */
    public CircleCountCallback(ForumFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String result) {
        Activity activity = fragment.getActivity();
        if (activity != null) {
            activity.runOnUiThread(new CircleCountSuccessTask(this, result));
        }
    }

    @Override
    public void onFailure(String code, String message) {
        Activity activity = fragment.getActivity();
        if (activity != null) {
            activity.runOnUiThread(new CircleCountFailureTask(this, message));
        }
    }
}
