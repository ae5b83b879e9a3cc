/*
 * Hands each click on the submit control to WithdrawActivity.triggerSubmit. It does no checks of
 * its own, so every tap reaches triggerSubmit.
 */
package app.spread;

import android.view.View;

import com.zallano.mobile.activity.spread.WithdrawActivity;

public class WithdrawSubmitClickListener implements View.OnClickListener {
    public final WithdrawActivity activity;

    public WithdrawSubmitClickListener(WithdrawActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        WithdrawActivity.triggerSubmit(activity);
    }
}
