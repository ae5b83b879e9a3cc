/*
 * Timer tick that runs on the Timer's thread and forwards a message with what 1 to the activity's
 * handler, which updates the views.
 */
package app.callback.auth;

import android.os.Message;

import com.zallano.mobile.activity.auth.LoginActivity;

import java.util.TimerTask;

public class CountdownTask extends TimerTask {
    public final LoginActivity activity;

    public CountdownTask(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Message message = LoginActivity.getHandler(activity).obtainMessage();
        message.what = 1;

        LoginActivity.getHandler(activity).sendMessage(message);
    }
}
