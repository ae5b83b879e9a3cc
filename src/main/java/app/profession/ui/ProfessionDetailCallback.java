/*
 * Receives the profession detail response and posts it to the activity's UI thread. Success goes
 * to DetailLoadTask, and failure goes to DetailErrorTask with the error text; the failure code is
 * ignored.
 */
package app.profession.ui;

import com.zallano.mobile.activity.profession.ProfessionDetailActivity;

import app.net.ResponseCallback;

public class ProfessionDetailCallback implements ResponseCallback<String> {

    public final ProfessionDetailActivity activity;

    public ProfessionDetailCallback(ProfessionDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String response) {
        activity.runOnUiThread(new DetailLoadTask(this, response));
    }

    @Override
    public void onFailure(String code, String error) {
        activity.runOnUiThread(new DetailErrorTask(this, error));
    }
}
