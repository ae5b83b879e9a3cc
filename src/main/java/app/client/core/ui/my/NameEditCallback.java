package app.client.core.ui.my;

import app.widget.dialog.InputDialog;

import com.zallano.mobile.activity.my.AddressUpdateActivity;

/**
 * 联系人: puts the dialog text into nameText. Cancelling leaves it unchanged.
 */
public class NameEditCallback implements InputDialog.InputListener {
    public final AddressUpdateActivity activity;

    public NameEditCallback(AddressUpdateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInput(String s) {
        activity.nameText.setText(s);
    }

    @Override
    public void onCancel() {

    }
}
