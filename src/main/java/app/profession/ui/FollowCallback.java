/*
 * Receives the follow toggle's network result and moves it to the UI thread. A response goes to
 * FollowResultTask, and a failure's error text goes to FollowErrorTask; the failure code is not
 * used.
 */
package app.profession.ui;

import com.zallano.mobile.activity.profession.ProfessionDetailActivity;

import app.net.ResponseCallback;

public class FollowCallback implements ResponseCallback<String> {

    public final ProfessionDetailActivity activity;

    public FollowCallback(ProfessionDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String response) {
        activity.runOnUiThread(new FollowResultTask(this, response));
    }

    @Override
    public void onFailure(String code, String error) {
        activity.runOnUiThread(new FollowErrorTask(this, error));
    }
}
