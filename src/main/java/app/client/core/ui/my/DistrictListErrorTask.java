/*
 * Runs on the UI thread when the district list request fails. It toasts the message and ends the
 * progress dialog and the list refresh, leaving the districts already shown in place.
 */
package app.client.core.ui.my;

import app.util.ToastUtil;

import com.zallano.mobile.activity.my.ChooseDistrictActivity;

/**
 * Shows the failure message and ends the loading and the refresh.
 */
public class DistrictListErrorTask implements Runnable {
    public final ChooseDistrictActivity activity;
    public final String message;

    public DistrictListErrorTask(ChooseDistrictActivity activity, String message) {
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
