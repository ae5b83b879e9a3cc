/*
 * Forwards withdraw-history responses to the UI thread. It posts the JSON to
 * WithdrawListResponseTask on success and the message to WithdrawListErrorTask on failure; the
 * failure code is not used.
 */
package app.spread;

import app.net.ResponseCallback;

import com.zallano.mobile.activity.spread.WithdrawListActivity;

public class WithdrawListCallback implements ResponseCallback<String> {
    public final WithdrawListActivity activity;

    public WithdrawListCallback(WithdrawListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String data) {
        activity.runOnUiThread(new WithdrawListResponseTask(this, data));
    }

    @Override
    public void onFailure(String code, String message) {
        activity.runOnUiThread(new WithdrawListErrorTask(this, message));
    }
}
