/*
 * Receives the follow-list request result and moves it onto the UI thread: a success body goes to
 * SchoolFollowLoadTask, a failure message to FollowFailureTask.
 */
package app.school;

import app.net.ResponseCallback;

import com.zallano.mobile.activity.school.SchoolFollowActivity;

public class FollowResponseHandler implements ResponseCallback<String> {
    public final SchoolFollowActivity activity;

    public FollowResponseHandler(SchoolFollowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String message) {
        activity.runOnUiThread(new SchoolFollowLoadTask(this, message));
    }

    @Override
    public void onFailure(String code, String message) {
        // The failure code is not used; only the message is passed on.
        activity.runOnUiThread(new FollowFailureTask(this, message));
    }
}
