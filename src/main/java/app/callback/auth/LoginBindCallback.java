/*
 * Receives the login-bind request result and moves handling onto the activity's UI thread. A
 * parsed SimpleReturn goes to LoginBindSuccessTask and a failure message to LoginBindErrorTask.
 * Both tasks cancel the code dialog, and the failure code is unused.
 */
package app.callback.auth;

import com.zallano.mobile.activity.auth.LoginBindActivity;
import com.zallano.mobile.bean.SimpleReturn;

import app.net.ResponseCallback;

/**
 * LoginBind Callback
 */
public class LoginBindCallback implements ResponseCallback<SimpleReturn> {

    public final LoginBindActivity activity;

    public LoginBindCallback(LoginBindActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(SimpleReturn response) {
        activity.runOnUiThread(
                new LoginBindSuccessTask(this, response));
    }

    @Override
    public void onFailure(String code, String message) {
        activity.runOnUiThread(
                new LoginBindErrorTask(this, message));
    }
}
