/*
 * Shows the failure message of a login-bind request as a toast, then cancels the activity's code
 * dialog, on the UI thread where LoginBindCallback posts it.
 */
package app.callback.auth;

import app.util.ToastUtil;

/**
 * LoginBind Callback Error
 */
public class LoginBindErrorTask implements Runnable {

    public final LoginBindCallback owner;
    public final String message;

    public LoginBindErrorTask(LoginBindCallback owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void run() {
        ToastUtil.showToast(owner.activity.context, message);
        owner.activity.codeDialog.cancel();
    }

}
