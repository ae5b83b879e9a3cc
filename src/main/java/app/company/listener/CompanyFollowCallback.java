/*
 * Bridges the follow request's outcome to the UI thread: replies go to CompanyFollowResponseTask,
 * failures to CompanyErrorTask with the error message, and both stop the detail screen's
 * pull-to-refresh.
 */
package app.company.listener;

import app.net.ResponseCallback;

import com.zallano.mobile.activity.company.CompanyDetailActivity;

public class CompanyFollowCallback implements ResponseCallback<String> {

    public final CompanyDetailActivity activity;

    public CompanyFollowCallback(CompanyDetailActivity activity) { this.activity = activity; }

    @Override
    public void onSuccess(String response) {
        activity.runOnUiThread(new CompanyFollowResponseTask(this, response));
    }

    @Override
    public void onFailure(String errorCode, String errorMessage) {
        activity.runOnUiThread(new CompanyErrorTask(this, errorMessage));
    }
}
