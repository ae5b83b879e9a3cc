package app.ui.auth;

import android.os.Handler;
import android.os.Message;

import com.zallano.mobile.R;
import com.zallano.mobile.activity.auth.LoginBindActivity;

public class BindCountdownHandler extends Handler {

    public final LoginBindActivity activity;

    public BindCountdownHandler(LoginBindActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if(msg.what==1){
            // Starting from 3, ticks show 3, 2 and 1, and the fourth tick restores the button and
            // stops the timer.
            if(activity.countdown==0){
                activity.countDownTimer.cancel();
                activity.sendCodeView.setClickable(true);
                activity.sendCodeView.setText(activity.getString(R.string.verify_code_send));
            }else{
                activity.sendCodeView.setText(activity.countdown  + activity.getString(R.string.second));
                activity.countdown--;
            }
        }
    }

}
