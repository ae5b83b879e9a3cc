/*
 * Runs on a Timer thread and posts a message with what set to 1 to the login-bind activity's
 * handler. Each countdown tick is therefore handled by that handler rather than on the timer
 * thread.
 */
package app.callback.auth;

import android.os.Message;

import com.zallano.mobile.activity.auth.LoginBindActivity;

import java.util.TimerTask;

public class CountdownTimerTask extends TimerTask {

    public final LoginBindActivity activity;

    public CountdownTimerTask(LoginBindActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Message message = LoginBindActivity.getHandler(activity).obtainMessage();
        message.what=1;
        LoginBindActivity.getHandler(activity).sendMessage(message);
    }
}
