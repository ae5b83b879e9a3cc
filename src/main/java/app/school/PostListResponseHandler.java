/*
 * Receives the school post-list request result and moves it onto the UI thread: a success body
 * goes to PostListSuccessTask, a failure message to PostListFailureTask.
 */
package app.school;

import app.net.ResponseCallback;

import com.zallano.mobile.activity.school.SchoolPostActivity;

public class PostListResponseHandler implements ResponseCallback<String> {
    public final SchoolPostActivity activity;

    public PostListResponseHandler(SchoolPostActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String message) {
        activity.runOnUiThread(new PostListSuccessTask(this, message));
    }

    @Override
    public void onFailure(String code, String message) {
        // The failure code is not used; only the message reaches the toast.
        activity.runOnUiThread(new PostListFailureTask(this, message));
    }
}
