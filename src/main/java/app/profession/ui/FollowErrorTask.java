/*
 * Shows a failed follow request's message as a toast, leaving followState and the user's
 * profession count untouched.
 */
package app.profession.ui;

import app.util.ToastUtil;

public class FollowErrorTask implements Runnable {

    public final FollowCallback callback;
    public final String message;

    public FollowErrorTask(FollowCallback callback, String message) {
        this.callback = callback;
        this.message = message;
    }

    @Override
    public void run() {
        ToastUtil.showToast(callback.activity.mContext, message);
    }
}
