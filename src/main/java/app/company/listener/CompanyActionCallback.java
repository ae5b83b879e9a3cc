/*
 * Bridges a company action request to the UI thread: a reply goes to CompanyActionResponseTask and
 * a failure's message to CompanyActionFailureTask, both built with this callback so they can reach
 * the activity.
 */
package app.company.listener;

import app.net.ResponseCallback;

import com.zallano.mobile.activity.company.CompanyDetailActivity;

public class CompanyActionCallback implements ResponseCallback<String> {

    /** Activity reference for UI updates */
    public final CompanyDetailActivity activity;

    /** Creates callback bound to activity */
    public CompanyActionCallback(CompanyDetailActivity activity) { this.activity = activity; }

    @Override
    public void onSuccess(String response) {
        activity.runOnUiThread(new CompanyActionResponseTask(this, response));
    }

    @Override
    public void onFailure(String code, String message) {
        activity.runOnUiThread(new CompanyActionFailureTask(this, message));
    }
}
