/*
 * Response listener for the follow and unfollow request. A success body goes to FollowResultTask
 * and a failure message to ProfileErrorTask, both run through runOnUiThread; the code argument is
 * not used.
 */
package core.app.main.ui.callback;

import app.net.ResponseCallback;

import com.zallano.mobile.activity.my.ProfileActivity;

/**
 * 关注/取消关注的回调
 */
public class FollowCallback implements ResponseCallback<String> {
    public final ProfileActivity activity;

    public FollowCallback(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(final String json) {
        activity.runOnUiThread(new FollowResultTask(this, json));
    }

    @Override
    public void onFailure(String code, final String message) {
        activity.runOnUiThread(new ProfileErrorTask(activity, message));
    }
}
