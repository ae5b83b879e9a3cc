/*
 * Receives the login response and posts it to the UI thread: LoginSuccessTask parses it and
 * LoginErrorTask shows the failure.
 */
package app.callback.auth;

import app.net.ResponseCallback;

import com.zallano.mobile.activity.auth.LoginActivity;

/**
 * 登录的回调
 */
public class LoginCallback implements ResponseCallback<String> {
    public final LoginActivity activity;

    public LoginCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(final String json) {
        activity.runOnUiThread(new LoginSuccessTask(this, json));
    }

    @Override
    public void onFailure(String code, final String message) {
        // Only the message is kept; the code is dropped.
        activity.runOnUiThread(new LoginErrorTask(this, message));
    }
}
