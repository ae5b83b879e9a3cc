/*
 * Runs on the UI thread after a failed request. It shows the error message and stops the refresh
 * indicator so the list can be pulled again.
 */
package app.main;

import app.util.ToastUtil;

public class NotificationLoadFailure implements Runnable {

    public final NotificationResponseCallback callback;
    public final String errorMessage;

    public NotificationLoadFailure(NotificationResponseCallback callback,
                            String errorMessage) {
        this.callback = callback;
        this.errorMessage = errorMessage;
    }

    @Override
    public void run() {
        ToastUtil.showToast(callback.owner.context, errorMessage);
        callback.owner.refreshLayout.onRefreshComplete();
    }

}
