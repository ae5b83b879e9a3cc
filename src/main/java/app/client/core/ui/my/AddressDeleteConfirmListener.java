/*
 * Links the confirm dialog to the static AddressListActivity.removeAddress, passing the activity
 * and the aid captured at construction. Cancelling does nothing.
 */
package app.client.core.ui.my;

import app.widget.dialog.ConfirmDialog;

import com.zallano.mobile.activity.my.AddressListActivity;

/**
 * Confirming deletes the address with the given aid.
 */
public class AddressDeleteConfirmListener implements ConfirmDialog.ConfirmListener {
    public final AddressListActivity activity;
    public final int aid;

    public AddressDeleteConfirmListener(AddressListActivity activity, int aid) {
        this.activity = activity;
        this.aid = aid;
    }

    @Override
    public void onConfirm() {
        AddressListActivity.removeAddress(activity, aid);
    }

    @Override
    public void onCancel() {

    }
}
