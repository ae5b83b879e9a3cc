/*
 * Receives the result of submitting a withdrawal and posts it to the UI thread, where a success or
 * error task updates the withdrawal screen.
 */
package app.callback.agent;

import app.net.ResponseCallback;

import com.zallano.mobile.activity.agent.AWithdrawActivity;

/**
 * 提交提现信息
 */
public class SubmitCallback implements ResponseCallback<String> {
    public final AWithdrawActivity activity;

    public SubmitCallback(AWithdrawActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(final String json) {
        activity.runOnUiThread(new SubmitSuccessTask(this, json));
    }

    @Override
    public void onFailure(String code, final String message) {
        // Only the message is passed on; the code is ignored.
        activity.runOnUiThread(new SubmitErrorTask(this, message));
    }
}
