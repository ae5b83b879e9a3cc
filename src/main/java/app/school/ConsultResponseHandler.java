/*
 * Receives the consult-list request result and moves it onto the UI thread: a success body goes to
 * ConsultSuccessTask, a failure message to ConsultFailureTask.
 */
package app.school;

import app.net.ResponseCallback;

import com.zallano.mobile.activity.school.SchoolConsultActivity;

public class ConsultResponseHandler implements ResponseCallback<String> {
    public final SchoolConsultActivity activity;

    public ConsultResponseHandler(SchoolConsultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String message) {
        activity.runOnUiThread(new ConsultSuccessTask(this, message));
    }

    @Override
    public void onFailure(String code, String message) {
        // The failure code is not used; only the message reaches the task's toast.
        activity.runOnUiThread(new ConsultFailureTask(this, message));
    }
}
