/*
 * Routes the withdraw submit response to the UI thread. WithdrawSubmitSuccessTask runs on success
 * and WithdrawSubmitErrorTask runs with the message on failure; both end by dismissing the
 * activity's progress indicator.
 */
package app.spread;

import app.net.ResponseCallback;

import com.zallano.mobile.activity.spread.WithdrawActivity;

public class WithdrawSubmitCallback implements ResponseCallback<String> {
    public final WithdrawActivity activity;

    public WithdrawSubmitCallback(WithdrawActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String data) {
        activity.runOnUiThread(new WithdrawSubmitSuccessTask(this, data));
    }

    @Override
    public void onFailure(String code, String message) {
        activity.runOnUiThread(new WithdrawSubmitErrorTask(this, message));
    }
}
