/*
 * Shows the role submit failure message; the role screen stays open for another try.
 */
package app.callback.auth;

import app.util.ToastUtil;

public class RoleErrorTask implements Runnable {
    public final RoleChooseCallback owner;
    public final String message;

    public RoleErrorTask(RoleChooseCallback owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void run() {
        ToastUtil.showToast(owner.activity.context, message);
    }
}
