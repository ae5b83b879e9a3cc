/*
 * Handles a delivered code request result: code 1000 starts the resend countdown and blocks the
 * send button, while the server message is toasted and the code dialog closed in every case.
 */
package app.callback.auth;

import app.util.ToastUtil;

import com.zallano.mobile.activity.auth.LoginActivity;
import com.zallano.mobile.bean.SimpleReturn;

public class SmsSuccessTask implements Runnable {
    public final SmsCallback owner;
    public final SimpleReturn result;

    public SmsSuccessTask(SmsCallback owner, SimpleReturn result) {
        this.owner = owner;
        this.result = result;
    }

    @Override
    public void run() {
        if (result.getReturn_code() == 1000) {
            LoginActivity.startCountdown(owner.activity);

            // CountdownHandler makes the button clickable again when the countdown reaches 0.
            owner.activity.sendCodeView.setClickable(false);
        }

        ToastUtil.showToast(owner.activity.context, result.getReturn_info());

        owner.activity.codeDialog.cancel();
    }
}
