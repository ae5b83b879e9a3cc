/*
 * Receives the welcome screen's network reply and hands it to WelcomeResponseTask on the UI
 * thread; failures are dropped without any feedback.
 */
package app.activity.listener;

import app.net.ResponseCallback;

import com.zallano.mobile.activity.common.WelcomeActivity;

public class WelcomeRequestCallback implements ResponseCallback<String> {

    /** Owning activity reference */
    public final WelcomeActivity activity;

    /** Creates callback bound to activity */
    public WelcomeRequestCallback(WelcomeActivity activity) { this.activity = activity; }

    @Override
    public void onSuccess(String response) {
        // The task may show a toast, so it is posted to the UI thread rather than run here.
        activity.runOnUiThread(new WelcomeResponseTask(this, response));
    }

    @Override
    public void onFailure(String code, String message) {
        // Failures are ignored.
    }
}
