/*
 * Takes the outcome of the edit screen's submit request onto the UI thread. EditSubmitTask handles
 * a reply, and EditSubmitErrorTask shows a failure message.
 */
package app.activity.listener;

import app.net.ResponseCallback;

import com.zallano.mobile.activity.common.CmEditTextActivity;

public class EditSubmitCallback implements ResponseCallback<String> {

    public final CmEditTextActivity activity;

    public EditSubmitCallback(CmEditTextActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String response) {
        activity.runOnUiThread(new EditSubmitTask(this, response));
    }

    @Override
    public void onFailure(String code, String message) {
        activity.runOnUiThread(new EditSubmitErrorTask(this, message));
    }
}
