/*
 * Copies text entered in the input dialog into the activity's nicknameText; cancelling leaves the
 * current text unchanged.
 */
package app.callback.auth;

import app.widget.dialog.InputDialog;

import com.zallano.mobile.activity.auth.RegInfoActivity;

public class AccountInputListener implements InputDialog.InputListener {
    public final RegInfoActivity activity;

    public AccountInputListener(RegInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInput(String s) {
        activity.nicknameText.setText(s);
    }

    @Override
    public void onCancel() {

    }
}
