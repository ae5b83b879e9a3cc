/*
 * Response listener for the profile request. A success body is handled by ProfileLoadTask and a
 * failure message by ProfileErrorTask, each posted through runOnUiThread.
 */
package core.app.main.ui.callback;

import app.net.ResponseCallback;

import com.zallano.mobile.activity.my.ProfileActivity;

/**
 * 用户主页资料的回调
 */
public class ProfileLoadCallback implements ResponseCallback<String> {
    public final ProfileActivity activity;

    public ProfileLoadCallback(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(final String json) {
        activity.runOnUiThread(new ProfileLoadTask(this, json));
    }

    @Override
    public void onFailure(String code, final String message) {
        activity.runOnUiThread(new ProfileErrorTask(activity, message));
    }
}
