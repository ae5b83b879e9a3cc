package app.mall.community;

import android.app.Activity;

import app.net.ResponseCallback;

/**
 * Posts both outcomes to the UI thread, or drops them when the fragment is detached by the time the
 * response arrives.
 */
public class ShareCallback implements ResponseCallback<String> {

    public final ForumDetailFragment fragment;

    public ShareCallback(ForumDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String json) {
        Activity activity = fragment.getActivity();
        if (activity != null) {
            activity.runOnUiThread(new ShareInfoRunnable(this, json));
        }
    }

    @Override
    public void onFailure(String code, String message) {
        Activity activity = fragment.getActivity();
        if (activity != null) {
            activity.runOnUiThread(new ShareErrorRunnable(this, message));
        }
    }
}
