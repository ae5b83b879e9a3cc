/*
 * Moves a string-typed login-bind response onto the UI thread. The result goes to BindSuccessTask,
 * and a failure message goes to LoginBindMessageTask, which toasts it and dismisses the register
 * dialog.
 */
package app.callback.auth;

import com.zallano.mobile.activity.auth.LoginBindActivity;

import app.net.ResponseCallback;

public class LoginBindStringCallback implements ResponseCallback<String> {

    public final LoginBindActivity activity;

    public LoginBindStringCallback(LoginBindActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {
        activity.runOnUiThread(new BindSuccessTask(this,result));
    }

    @Override
    public void onFailure(String code, String message) {
        activity.runOnUiThread(new LoginBindMessageTask(this, message));
    }
}
