/*
 * Receives the response to submitting the circle choice and posts it to the UI thread, where
 * CircleLoginSuccessTask or CircleLoginErrorTask handles it.
 */
package app.callback.auth;

import app.net.ResponseCallback;

import com.zallano.mobile.activity.auth.CircleChooseActivity;

/**
 * 提交圈子选择以后
 */
public class CircleChooseCallback implements ResponseCallback<String> {
    public final CircleChooseActivity activity;

    public CircleChooseCallback(CircleChooseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(final String json) {
        activity.runOnUiThread(new CircleLoginSuccessTask(this, json));
    }

    @Override
    public void onFailure(String code, final String message) {
        // The failure code is not passed on.
        activity.runOnUiThread(new CircleLoginErrorTask(this, message));
    }
}
