package app.callback.agent;

import app.util.ToastUtil;

/**
 * Shows the transport failure message; the dialog stays open for another try.
 */
public class AddSpreaderErrorTask implements Runnable {
    public final AddSpreaderCallback owner;
    public final String message;

    public AddSpreaderErrorTask(AddSpreaderCallback owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void run() {
        ToastUtil.showToast(owner.dialog.activity, message);
    }
}
