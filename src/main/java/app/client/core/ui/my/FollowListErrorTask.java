/*
 * Runs on the UI thread when a follow list page fails. It toasts the message and ends the scroll
 * view refresh, and leaves users and lastRid as they were.
 */
package app.client.core.ui.my;

import app.util.ToastUtil;

import com.zallano.mobile.activity.my.FollowListActivity;

/**
 * Shows the failure message and ends the refresh.
 */
public class FollowListErrorTask implements Runnable {
    public final FollowListActivity activity;
    public final String message;

    public FollowListErrorTask(FollowListActivity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        ToastUtil.showToast(activity.context, message);
        activity.scrollView.onRefreshComplete();
    }
}
