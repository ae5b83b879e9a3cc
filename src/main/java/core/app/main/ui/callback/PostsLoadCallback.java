/*
 * Response listener for the post list request. It runs PostsLoadTask with the body on success and
 * ProfileErrorTask with the message on failure, both on the UI thread.
 */
package core.app.main.ui.callback;

import app.net.ResponseCallback;

import com.zallano.mobile.activity.my.ProfileActivity;

/**
 * 用户帖子列表的回调
 */
public class PostsLoadCallback implements ResponseCallback<String> {
    public final ProfileActivity activity;

    public PostsLoadCallback(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(final String json) {
        activity.runOnUiThread(new PostsLoadTask(this, json));
    }

    @Override
    public void onFailure(String code, final String message) {
        activity.runOnUiThread(new ProfileErrorTask(activity, message));
    }
}
