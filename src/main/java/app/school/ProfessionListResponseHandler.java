/*
 * Receives the profession-list request result and moves it onto the UI thread: a success body goes
 * to ProfessionListSuccessTask, a failure message to ProfessionListFailureTask.
 */
package app.school;

import app.net.ResponseCallback;

import com.zallano.mobile.activity.school.SchoolProfessionListActivity;

public class ProfessionListResponseHandler implements ResponseCallback<String> {
    public final SchoolProfessionListActivity activity;

    public ProfessionListResponseHandler(SchoolProfessionListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String message) {
        activity.runOnUiThread(new ProfessionListSuccessTask(this, message));
    }

    @Override
    public void onFailure(String code, String message) {
        // The failure code is not used; only the message reaches the toast.
        activity.runOnUiThread(new ProfessionListFailureTask(this, message));
    }
}
