/*
 * Shows the failure message of a registration-info request as a toast. Unlike the other error
 * tasks, it ends no refresh state and closes no dialog.
 */
package app.callback.auth;

import app.util.ToastUtil;

/**
 * RegInfo Callback Error
 */
public class RegInfoErrorTask implements Runnable {

    public final RegInfoCallback owner;
    public final String message;

    public RegInfoErrorTask(RegInfoCallback owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void run() {
        ToastUtil.showToast(owner.activity.context, message);
    }
}
