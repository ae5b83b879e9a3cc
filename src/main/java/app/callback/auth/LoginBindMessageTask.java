package app.callback.auth;

import app.util.ToastUtil;

/**
 * LoginBind Messages
 */
public class LoginBindMessageTask implements Runnable {

    public final LoginBindStringCallback owner;
    public final String message;

    public LoginBindMessageTask(LoginBindStringCallback owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void run() {
        ToastUtil.showToast(owner.activity.context, message);
        // Shows the failure message first, then closes the register dialog so the user can try
        // again.
        owner.activity.registerDialog.dismiss();
    }

}
