/*
 * Shows the submit failure message and hides the progress indicator, leaving the withdrawal screen
 * open so the user can retry.
 */
package app.callback.agent;

import app.util.ToastUtil;

public class SubmitErrorTask implements Runnable {
    public final SubmitCallback owner;
    public final String message;

    public SubmitErrorTask(SubmitCallback owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void run() {
        ToastUtil.showToast(owner.activity.context, message);

        owner.activity.dismissProgress();
    }
}
