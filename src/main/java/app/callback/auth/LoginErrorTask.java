package app.callback.auth;

import app.util.ToastUtil;

/**
 * The failure path calls show() on registerDialog, not dismiss().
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
        ToastUtil.show(owner.activity.context, message);

        owner.activity.registerDialog.show();
    }
}
