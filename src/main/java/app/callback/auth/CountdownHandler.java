/*
 * Updates the code send button from countdown ticks sent as message 1. Each tick shows the
 * remaining seconds and decrements; at zero it cancels the timer and re-enables the button with
 * its send label.
 */
package app.callback.auth;

import android.os.Handler;
import android.os.Message;

import com.zallano.mobile.R;
import com.zallano.mobile.activity.auth.LoginActivity;

public class CountdownHandler extends Handler {
    public final LoginActivity activity;

    public CountdownHandler(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        if (msg.what == 1) {
            // At 0 the timer stops, so a later send starts the only one.
            if (activity.countdown == 0) {
                activity.countDownTimer.cancel();
                activity.sendCodeView.setClickable(true);
                activity.sendCodeView.setText(activity.getString(R.string.verify_code_send));
            } else {
                // For example, countdown 3 shows "3" plus the seconds label and becomes 2; the
                // tick after 1 finds 0 and resets the button.
                activity.sendCodeView.setText(activity.countdown + activity.getString(R.string.second));
                activity.countdown--;
            }
        }
    }
}
