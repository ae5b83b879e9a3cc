/*
 * Handles a parsed login-bind reply on the UI thread. Every reply shows its return_info and
 * cancels the code dialog.
 */
package app.callback.auth;

import com.zallano.mobile.activity.auth.LoginBindActivity;
import com.zallano.mobile.bean.SimpleReturn;

import app.util.ToastUtil;

/**
 * LoginBind Success
 */
public class LoginBindSuccessTask implements Runnable {

    public final LoginBindCallback owner;
    public final SimpleReturn response;

    public LoginBindSuccessTask(LoginBindCallback owner, SimpleReturn response) {
        this.owner = owner;
        this.response = response;
    }

    @Override
    public void run() {
        // Only code 1000 starts the countdown and disables the send-code view. Other codes leave
        // it clickable so another request can be sent.
        if (response.getReturn_code() == 1000) {
            LoginBindActivity.startCountdown(owner.activity);
            owner.activity.sendCodeView.setClickable(false);
        }
        ToastUtil.showToast(owner.activity.context, response.getReturn_info());
        owner.activity.codeDialog.cancel();
    }


}
