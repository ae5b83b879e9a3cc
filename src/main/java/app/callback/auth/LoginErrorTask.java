/*
 * Runs on the UI thread for a failed login request and leaves the login screen as it was apart
 * from the dialog.
 */
package app.callback.auth;

import app.util.ToastUtil;

/**
 * The failure path toasts the message and closes registerDialog.
 */
public class LoginErrorTask implements Runnable {
    public final LoginCallback owner;
    public final String message;

    public LoginErrorTask(LoginCallback owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void run() {
        ToastUtil.showToast(owner.activity.context, message);

        owner.activity.registerDialog.dismiss();
    }
}
