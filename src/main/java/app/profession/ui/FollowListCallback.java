/*
 * Bridges the followed-professions list request to the UI thread. The response body goes to
 * FollowListLoadTask and the failure text to FollowListErrorTask; the failure code is dropped.
 */
package app.profession.ui;

import com.zallano.mobile.activity.profession.ProfessionFollowActivity;

import app.net.ResponseCallback;

public class FollowListCallback implements ResponseCallback<String> {

    public final ProfessionFollowActivity activity;

    public FollowListCallback(ProfessionFollowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String response) {
        activity.runOnUiThread(new FollowListLoadTask(this, response));
    }

    @Override
    public void onFailure(String code, String error) {
        activity.runOnUiThread(new FollowListErrorTask(this, error));
    }
}
