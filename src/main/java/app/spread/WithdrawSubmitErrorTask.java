/*
 * Shows the submit failure message and then dismisses the progress indicator, leaving the activity
 * open with the form as entered.
 */
package app.spread;

import app.util.ToastUtil;

public class WithdrawSubmitErrorTask implements Runnable {
    public final WithdrawSubmitCallback callback;
    public final String message;

    public WithdrawSubmitErrorTask(WithdrawSubmitCallback callback, String message) {
        this.callback = callback;
        this.message = message;
    }

    @Override
    public void run() {
        ToastUtil.showToast(callback.activity.context, message);
        callback.activity.dismissProgress();
    }
}
