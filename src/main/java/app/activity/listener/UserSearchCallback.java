/*
 * Takes the outcome of a user search onto the UI thread. The reply body goes to
 * UserSearchParseTask, and a failure message goes to UserSearchErrorTask.
 */
package app.activity.listener;

import com.zallano.mobile.activity.common.UserSearchActivity;

import app.net.ResponseCallback;

public class UserSearchCallback implements ResponseCallback<String> {

    public final UserSearchActivity activity;

    public UserSearchCallback(UserSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String response) {
        activity.runOnUiThread(new UserSearchParseTask(this, response));
    }

    @Override
    public void onFailure(String code, String message) {
        activity.runOnUiThread(new UserSearchErrorTask(this, message));
    }
}
