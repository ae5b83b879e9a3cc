/*
 * Response listener for the unblock request. It forwards a success body to UnblockResultTask and a
 * failure message to ProfileErrorTask, both on the UI thread.
 */
package core.app.main.ui.callback;

import app.net.ResponseCallback;

import com.zallano.mobile.activity.my.ProfileActivity;

/**
 * 移出黑名单的回调
 */
public class UnblockCallback implements ResponseCallback<String> {
    public final ProfileActivity activity;

    public UnblockCallback(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(final String json) {
        activity.runOnUiThread(new UnblockResultTask(this, json));
    }

    @Override
    public void onFailure(String code, final String message) {
        activity.runOnUiThread(new ProfileErrorTask(activity, message));
    }
}
