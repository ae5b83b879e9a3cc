/*
 * Moves a network response onto the UI thread. onSuccess posts the raw JSON to
 * SpecialistInfoResponseTask and onFailure posts the message to SpecialistErrorTask, both through
 * activity.runOnUiThread; the failure code is not passed on.
 */
package app.specialist;

import app.net.ResponseCallback;

import com.zallano.mobile.activity.specialist.SpecialistDetailActivity;

public class SpecialistDetailCallback implements ResponseCallback<String> {
    public final SpecialistDetailActivity activity;

    public SpecialistDetailCallback(SpecialistDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String data) {
        activity.runOnUiThread(new SpecialistInfoResponseTask(this, data));
    }

    @Override
    public void onFailure(String code, String message) {
        activity.runOnUiThread(new SpecialistErrorTask(this, message));
    }
}
