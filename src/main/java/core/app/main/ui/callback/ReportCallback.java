/*
 * Response listener for the report request. On success it posts ReportResultTask with the body,
 * and on failure it posts ProfileErrorTask with the message, both to the UI thread.
 */
package core.app.main.ui.callback;

import app.net.ResponseCallback;

import com.zallano.mobile.activity.my.ProfileActivity;

/**
 * 举报的回调
 */
public class ReportCallback implements ResponseCallback<String> {
    public final ProfileActivity activity;

    public ReportCallback(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(final String json) {
        activity.runOnUiThread(new ReportResultTask(this, json));
    }

    @Override
    public void onFailure(String code, final String message) {
        activity.runOnUiThread(new ProfileErrorTask(activity, message));
    }
}
