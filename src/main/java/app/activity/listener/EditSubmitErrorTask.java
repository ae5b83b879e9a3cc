/*
 * Toasts the failure message on the UI thread. The edit screen stays open with its text, so the
 * user can send again.
 */
package app.activity.listener;

import app.util.ToastUtil;

public class EditSubmitErrorTask implements Runnable {

    public final EditSubmitCallback owner;
    public final String message;

    public EditSubmitErrorTask(EditSubmitCallback owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void run() {
        ToastUtil.showToast(owner.activity.context, message);
    }
}
