/*
 * Runs on the UI thread when the circle list request fails. It toasts the message, dismisses the
 * progress dialog and ends the scroll view refresh, leaving cityName, cityCode and circles as they
 * were.
 */
package app.client.core.ui.my;

import app.util.ToastUtil;

import com.zallano.mobile.activity.my.ChooseCircleListActivity;

/**
 * Shows the failure message and ends the loading and the refresh.
 */
public class CircleListErrorTask implements Runnable {
    public final ChooseCircleListActivity activity;
    public final String message;

    public CircleListErrorTask(ChooseCircleListActivity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        ToastUtil.showToast(activity.context, message);
        activity.dismissProgress();
        activity.scrollView.onRefreshComplete();
    }
}
