package app.client.core.ui.my;

import app.widget.dialog.InputDialog;

import com.zallano.mobile.activity.my.AddressUpdateActivity;

/**
 * 联系电话: puts the dialog text into telText. Cancelling leaves it unchanged.
 */
public class TelEditCallback implements InputDialog.InputListener {
    public final AddressUpdateActivity activity;

    public TelEditCallback(AddressUpdateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInput(String s) {
        activity.telText.setText(s);
    }

    @Override
    public void onCancel() {

    }
}
