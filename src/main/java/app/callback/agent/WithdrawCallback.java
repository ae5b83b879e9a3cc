/*
 * Receives the withdrawal account lookup and posts success or failure to the UI thread, where
 * WithdrawSuccessTask fills the form or WithdrawErrorTask shows the message.
 */
package app.callback.agent;

import app.net.ResponseCallback;

import com.zallano.mobile.activity.agent.AWithdrawActivity;

/**
 * 提现账户信息
 */
public class WithdrawCallback implements ResponseCallback<String> {


    public final AWithdrawActivity activity;

    public WithdrawCallback(AWithdrawActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(final String json) {
        activity.runOnUiThread(new WithdrawSuccessTask(this, json));
    }

    @Override
    public void onFailure(String code, final String message) {
        // The failure code is not used.
        activity.runOnUiThread(new WithdrawErrorTask(this, message));
    }
}
