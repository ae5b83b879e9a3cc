/*
 * Receives the code request result, already as a SimpleReturn, and posts it to the UI thread for
 * SmsSuccessTask or SmsErrorTask.
 */
package app.callback.auth;

import app.net.ResponseCallback;

import com.zallano.mobile.activity.auth.LoginActivity;
import com.zallano.mobile.bean.SimpleReturn;

/**
 * 请求短信的回调
 */
public class SmsCallback implements ResponseCallback<SimpleReturn> {
    public final LoginActivity activity;

    public SmsCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(final SimpleReturn result) {
        activity.runOnUiThread(new SmsSuccessTask(this, result));
    }

    @Override
    public void onFailure(String code, final String message) {
        // The failure code is ignored; only the message is shown.
        activity.runOnUiThread(new SmsErrorTask(this, message));
    }
}
