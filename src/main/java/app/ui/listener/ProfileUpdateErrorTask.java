/*
 * Serves as the shared failure path for the profile edit callbacks; the circle, save and avatar
 * token callbacks post it to the UI thread.
 */
package app.ui.listener;

import app.util.ToastUtil;

import com.zallano.mobile.activity.my.ProfileUpdateActivity;

/**
 * Shows the failure message and closes the progress dialog.
 */
public class ProfileUpdateErrorTask implements Runnable {
    public final ProfileUpdateActivity activity;
    public final String message;

    public ProfileUpdateErrorTask(ProfileUpdateActivity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        ToastUtil.showToast(activity.mContext, message);
        activity.dismissProgress();
    }
}
