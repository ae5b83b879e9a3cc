/*
 * Shows the failure message after the circle choice submit fails, leaving the screen open so the
 * user can choose again.
 */
package app.callback.auth;

import app.util.ToastUtil;

public class CircleLoginErrorTask implements Runnable {
    public final CircleChooseCallback owner;
    public final String message;

    public CircleLoginErrorTask(CircleChooseCallback owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void run() {
        ToastUtil.showToast(owner.activity.context, message);
    }
}
