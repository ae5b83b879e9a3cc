package app.client.core.ui.my;

import app.widget.dialog.InputDialog;

import com.zallano.mobile.activity.my.AddressUpdateActivity;

/**
 * 街道详细地址: puts the dialog text into detailText. Cancelling leaves it unchanged.
 */
public class DetailEditCallback implements InputDialog.InputListener {
    public final AddressUpdateActivity activity;

    public DetailEditCallback(AddressUpdateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInput(String s) {
        activity.detailText.setText(s);
    }

    @Override
    public void onCancel() {

    }
}
