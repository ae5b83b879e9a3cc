/*
 * Forwards the registration-info response to the UI thread. The raw body goes to RegInfoParseTask
 * and a failure message to RegInfoErrorTask, while the failure code is dropped.
 */
package app.callback.auth;

import com.zallano.mobile.activity.auth.RegInfoActivity;

import app.net.ResponseCallback;

public class RegInfoCallback implements ResponseCallback<String> {

    public final RegInfoActivity activity;

    public RegInfoCallback(RegInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String response) {
        activity.runOnUiThread(new RegInfoParseTask(this, response));
    }

    @Override
    public void onFailure(String code, String message) {
        activity.runOnUiThread(new RegInfoErrorTask(this, message));
    }
}
