package app.callback.auth;

import app.util.ToastUtil;

/**
 * Like LoginErrorTask, the failure path calls show() on registerDialog.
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
        ToastUtil.show(owner.activity.context, message);

        owner.activity.registerDialog.show();
    }
}
