/*
 * Carries the withdraw account response to the UI thread. WithdrawInfoTask gets the JSON on
 * success and WithdrawErrorTask gets the message on failure; the error code is dropped.
 */
package app.spread;

import app.net.ResponseCallback;

import com.zallano.mobile.activity.spread.WithdrawActivity;

public class WithdrawCallback implements ResponseCallback<String> {
    public final WithdrawActivity activity;

    public WithdrawCallback(WithdrawActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String data) {
        activity.runOnUiThread(new WithdrawInfoTask(this, data));
    }

    @Override
    public void onFailure(String code, String message) {
        activity.runOnUiThread(new WithdrawErrorTask(this, message));
    }
}
