/*
 * Response listener for the block request. It only moves work onto the UI thread: a success body
 * goes to BlockResultTask and a failure message to ProfileErrorTask, because both touch the
 * activity's views and fields. The code argument of onFailure is not used.
 */
package core.app.main.ui.callback;

import app.net.ResponseCallback;

import com.zallano.mobile.activity.my.ProfileActivity;

/**
 * 加入黑名单的回调
 */
public class BlockCallback implements ResponseCallback<String> {
    public final ProfileActivity activity;

    public BlockCallback(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(final String json) {
        activity.runOnUiThread(new BlockResultTask(this, json));
    }

    @Override
    public void onFailure(String code, final String message) {
        activity.runOnUiThread(new ProfileErrorTask(activity, message));
    }
}
