/*
 * Common failure path for the block, follow, posts, profile, report and unblock callbacks. It runs
 * on the UI thread with the message it was given and releases the scroll view's pull state.
 */
package core.app.main.ui.callback;

import app.util.ToastUtil;

import com.zallano.mobile.activity.my.ProfileActivity;

/**
 * Shows the failure message and ends the refresh.
 */
public class ProfileErrorTask implements Runnable {
    public final ProfileActivity activity;
    public final String message;

    public ProfileErrorTask(ProfileActivity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        ToastUtil.showToast(activity.context, message);
        activity.scrollView.onRefreshComplete();
    }
}
