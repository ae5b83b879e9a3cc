/*
 * Shows the failure message of a third-party login request on the UI thread; the login screen
 * itself stays open for another attempt.
 */
package app.callback.auth;

import app.util.ToastUtil;

/**
 * Like LoginErrorTask, the failure path closes registerDialog.
 */
public class LoginFailureTask implements Runnable {
    public final LoginResponseCallback owner;
    public final String message;

    public LoginFailureTask(LoginResponseCallback owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void run() {
        ToastUtil.showToast(owner.activity.context, message);

        owner.activity.registerDialog.dismiss();
    }
}
