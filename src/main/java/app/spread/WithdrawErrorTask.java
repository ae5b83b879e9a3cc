/*
 * Toasts the failure message on the UI thread and leaves the withdraw screen's views as they are.
 */
package app.spread;

import app.util.ToastUtil;

public class WithdrawErrorTask implements Runnable {
    public final WithdrawCallback callback;
    public final String message;

    public WithdrawErrorTask(WithdrawCallback callback, String message) {
        this.callback = callback;
        this.message = message;
    }

    @Override
    public void run() {
        ToastUtil.showToast(callback.activity.context, message);
    }
}
