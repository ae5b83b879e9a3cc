package app.company.listener;

import app.net.ResponseCallback;

import com.zallano.mobile.activity.company.CompanyDetailActivity;

/**
 * Every outcome ends on the UI thread in a task that calls onRefreshComplete(); only the success path changes
 * activity data.
 */
public class CompanyDetailLoadCallback implements ResponseCallback<String> {

    /** Activity for rendering detail content */
    public final CompanyDetailActivity activity;

    /** Creates callback bound to activity */
    public CompanyDetailLoadCallback(CompanyDetailActivity activity) { this.activity = activity; }

    /**
     * Posts the company detail response to the UI thread.
     */
    @Override
    public void onSuccess(String response) {
        activity.runOnUiThread(new CompanyDetailLoadTask(this, response));
    }

    /**
     * Posts the failure message to the UI thread.
     */
    @Override
    public void onFailure(String code, String message) {
        activity.runOnUiThread(new CompanyDetailLoadErrorTask(this, message));
    }
}
