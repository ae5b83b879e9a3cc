/*
 * Shows the failure of the code request and closes the code dialog; the send button is not
 * disabled here.
 */
package app.callback.auth;

import app.util.ToastUtil;

public class SmsErrorTask implements Runnable {
    public final SmsCallback owner;
    public final String message;

    public SmsErrorTask(SmsCallback owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void run() {
        ToastUtil.showToast(owner.activity.context, message);

        owner.activity.codeDialog.cancel();
    }
}
