/*
 * Receives the third-party login response and posts it to the UI thread, where LoginResultTask
 * interprets it or LoginFailureTask shows the error.
 */
package app.callback.auth;

import app.net.ResponseCallback;

import com.zallano.mobile.activity.auth.LoginActivity;

/**
 * 第三方登录结果
 */
public class LoginResponseCallback implements ResponseCallback<String> {
    public final LoginActivity activity;

    public LoginResponseCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(final String json) {
        activity.runOnUiThread(new LoginResultTask(this, json));
    }

    @Override
    public void onFailure(String code, final String message) {
        // The failure code is ignored.
        activity.runOnUiThread(new LoginFailureTask(this, message));
    }
}
