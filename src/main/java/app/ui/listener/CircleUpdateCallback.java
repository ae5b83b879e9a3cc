/*
 * Receives the answer to the circle update on the profile edit screen and moves it to the UI
 * thread: CircleUpdateTask stores the returned user, and ProfileUpdateErrorTask shows a failure.
 */
package app.ui.listener;

import app.net.ResponseCallback;

import com.zallano.mobile.activity.my.ProfileUpdateActivity;

/**
 * 更新所在社区的回调
 */
public class CircleUpdateCallback implements ResponseCallback<String> {
    public final ProfileUpdateActivity activity;

    public CircleUpdateCallback(ProfileUpdateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(final String json) {
        activity.runOnUiThread(new CircleUpdateTask(this, json));
    }

    @Override
    public void onFailure(String code, final String message) {
        activity.runOnUiThread(new ProfileUpdateErrorTask(activity, message));
    }
}
