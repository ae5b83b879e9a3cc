/*
 * Carries the result of an add-spreader request back to AddSpreaderDialog. Both outcomes run on
 * the UI thread of the dialog's activity. The phone number travels along so the success task can
 * hand it to the dialog's listener.
 */
package app.callback.agent;

import app.net.ResponseCallback;
import app.widget.dialog.AddSpreaderDialog;

/**
 * 添加推广权限人
 */
public class AddSpreaderCallback implements ResponseCallback<String> {
    public final AddSpreaderDialog dialog;
    public final String phone;

    public AddSpreaderCallback(AddSpreaderDialog dialog, String phone) {
        this.dialog = dialog;
        this.phone = phone;
    }

    @Override
    public void onSuccess(final String json) {
        dialog.activity.runOnUiThread(new AddSpreaderSuccessTask(this, json));
    }

    @Override
    public void onFailure(String code, final String message) {
        dialog.activity.runOnUiThread(new AddSpreaderErrorTask(this, message));
    }
}
