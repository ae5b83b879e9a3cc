/*
 * Receives the school search request result and moves it onto the UI thread: a success body goes
 * to SchoolSearchSuccessTask, a failure message to SchoolSearchFailureTask.
 */
package app.school;

import app.net.ResponseCallback;

import com.zallano.mobile.activity.school.SchoolSearchActivity;

public class SchoolSearchResponseHandler implements ResponseCallback<String> {
    public final SchoolSearchActivity activity;

    public SchoolSearchResponseHandler(SchoolSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String message) {
        activity.runOnUiThread(new SchoolSearchSuccessTask(this, message));
    }

    @Override
    public void onFailure(String code, String message) {
        // The failure code is not used; only the message reaches the toast.
        activity.runOnUiThread(new SchoolSearchFailureTask(this, message));
    }
}
