package app.main;

import android.app.Activity;

import app.net.ResponseCallback;

public class ShareCallback implements ResponseCallback<String> {
    
    public final MyFragment fragment;

    /**
     * Results go to the UI thread through getActivity(); a response that arrives after the fragment
     * is detached is dropped.
     */
    public ShareCallback(MyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String response) {
        Activity activity = fragment.getActivity();
        if (activity != null) {
            activity.runOnUiThread(new ShareSuccessTask(this, response));
        }
    }

    @Override
    public void onFailure(String code, String message) {
        Activity activity = fragment.getActivity();
        if (activity != null) {
            activity.runOnUiThread(new ShareFailureTask(this, message));
        }
    }
}
