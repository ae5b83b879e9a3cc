/*
 * Receives the ranking request result and moves it onto the UI thread: a success body goes to
 * RankSuccessTask, a failure message to RankFailureTask.
 */
package app.school;

import app.net.ResponseCallback;

import com.zallano.mobile.activity.school.RankDetailActivity;

public class RankResponseHandler implements ResponseCallback<String> {
    public final RankDetailActivity activity;

    public RankResponseHandler(RankDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String message) {
        activity.runOnUiThread(new RankSuccessTask(this, message));
    }

    @Override
    public void onFailure(String code, String message) {
        // The failure code is not used; only the message reaches the toast.
        activity.runOnUiThread(new RankFailureTask(this, message));
    }
}
