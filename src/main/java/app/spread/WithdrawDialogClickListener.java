/*
 * On every click, builds a new KefuDialog bound to the withdraw activity and shows it, so repeated
 * clicks open separate dialog instances.
 */
package app.spread;

import android.view.View;

import app.widget.dialog.KefuDialog;

import com.zallano.mobile.activity.spread.WithdrawActivity;

public class WithdrawDialogClickListener implements View.OnClickListener {
    public final WithdrawActivity activity;

    public WithdrawDialogClickListener(WithdrawActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        new KefuDialog(activity).show();
    }
}
