/*
 * Toasts the failure message on the UI thread and does nothing else, so the form keeps what the
 * user entered and can be saved again.
 */
package app.client.core.ui.my;

import app.util.ToastUtil;

import com.zallano.mobile.activity.my.AddressUpdateActivity;

/**
 * Shows the failure message; the form stays open.
 */
public class SaveAddressErrorTask implements Runnable {
    public final AddressUpdateActivity activity;
    public final String message;

    public SaveAddressErrorTask(AddressUpdateActivity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        ToastUtil.showToast(activity.context, message);
    }
}
