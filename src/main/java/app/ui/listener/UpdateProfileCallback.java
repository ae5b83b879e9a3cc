/*
 * Receives the answer to saving the profile and moves it to the UI thread: UpdateProfileTask
 * stores the user and closes the screen, and ProfileUpdateErrorTask toasts the failure.
 */
package app.ui.listener;

import app.net.ResponseCallback;

import com.zallano.mobile.activity.my.ProfileUpdateActivity;

/**
 * 保存资料的回调
 */
public class UpdateProfileCallback implements ResponseCallback<String> {
    public final ProfileUpdateActivity activity;

    public UpdateProfileCallback(ProfileUpdateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(final String json) {
        activity.runOnUiThread(new UpdateProfileTask(this, json));
    }

    @Override
    public void onFailure(String code, final String message) {
        activity.runOnUiThread(new ProfileUpdateErrorTask(activity, message));
    }
}
