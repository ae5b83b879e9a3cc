/*
 * Receives the school-profession detail request result and moves it onto the UI thread: a success
 * body goes to ProfessionDetailSuccessTask, a failure message to ProfessionDetailFailureTask.
 */
package app.school;

import app.net.ResponseCallback;

import com.zallano.mobile.activity.school.SchoolProfessionActivity;

public class ProfessionDetailResponseHandler implements ResponseCallback<String> {
    public final SchoolProfessionActivity activity;

    public ProfessionDetailResponseHandler(SchoolProfessionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String message) {
        activity.runOnUiThread(new ProfessionDetailSuccessTask(this, message));
    }

    @Override
    public void onFailure(String code, String message) {
        // The failure code is not used; only the message reaches the toast.
        activity.runOnUiThread(new ProfessionDetailFailureTask(this, message));
    }
}
