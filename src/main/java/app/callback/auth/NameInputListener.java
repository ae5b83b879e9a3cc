/*
 * Copies text entered in the input dialog into the activity's companyText; cancelling does
 * nothing, so the current text stays.
 */
package app.callback.auth;

import app.widget.dialog.InputDialog;

import com.zallano.mobile.activity.auth.RegInfoActivity;

public class NameInputListener implements InputDialog.InputListener {
    public final RegInfoActivity activity;

    public NameInputListener(RegInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInput(String s) {
        activity.companyText.setText(s);
    }

    @Override
    public void onCancel() {

    }
}
