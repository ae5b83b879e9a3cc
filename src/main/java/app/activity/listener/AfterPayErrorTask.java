/*
 * Runs on the UI thread after a failed request. It toasts the failure message and closes the
 * activity's progress indicator so the screen can be used again.
 */
package app.activity.listener;

import app.util.ToastUtil;

public class AfterPayErrorTask implements Runnable {

    public final AfterPayCallback owner;
    public final String message;

    public AfterPayErrorTask(AfterPayCallback owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void run() {
        ToastUtil.showToast(owner.activity.context, message);
        owner.activity.dismissProgress();
    }
}
