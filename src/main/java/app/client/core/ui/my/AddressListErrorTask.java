/*
 * Runs on the UI thread when the address list request fails. It toasts the message, then ends both
 * the progress dialog and the list's pull-to-refresh state, so neither stays busy.
 */
package app.client.core.ui.my;

import app.util.ToastUtil;

import com.zallano.mobile.activity.my.AddressListActivity;

/**
 * Shows the failure message and ends the loading and the refresh.
 */
public class AddressListErrorTask implements Runnable {
    public final AddressListActivity activity;
    public final String message;

    public AddressListErrorTask(AddressListActivity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        ToastUtil.showToast(activity.context, message);
        activity.dismissProgress();
        activity.listView.onRefreshComplete();
    }
}
