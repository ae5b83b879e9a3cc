/*
 * Closes the checkout success screen when the confirm view is clicked. No result is set before
 * finishing.
 */
package app.activity.listener;

import android.view.View;

import com.zallano.mobile.activity.common.CheckoutSuccActivity;

public class ConfirmClickListener implements View.OnClickListener {

    public final CheckoutSuccActivity activity;

    public ConfirmClickListener(CheckoutSuccActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }

}
