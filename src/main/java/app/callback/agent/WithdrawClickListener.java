/*
 * Starts the withdrawal from a button press by delegating to AWithdrawActivity.startWithdraw; the
 * clicked view is not used.
 */
package app.callback.agent;

import android.view.View;

import com.zallano.mobile.activity.agent.AWithdrawActivity;

public class WithdrawClickListener implements View.OnClickListener {
    public final AWithdrawActivity activity;

    public WithdrawClickListener(AWithdrawActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        AWithdrawActivity.startWithdraw(activity);
    }
}
