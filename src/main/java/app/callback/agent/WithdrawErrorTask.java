/*
 * Only toasts the failure message; unlike the submit error path it has no progress indicator to
 * hide.
 */
package app.callback.agent;

import app.util.ToastUtil;

public class WithdrawErrorTask implements Runnable {
    public final WithdrawCallback owner;
    public final String message;

    public WithdrawErrorTask(WithdrawCallback owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void run() {
        ToastUtil.showToast(owner.activity.context, message);
    }
}
