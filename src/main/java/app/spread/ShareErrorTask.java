/*
 * Shows the failure message as a toast on the UI thread; there is no refresh view to complete
 * here.
 */
package app.spread;

import app.util.ToastUtil;

public class ShareErrorTask implements Runnable {
    public final ShareCallback callback;
    public final String message;

    public ShareErrorTask(ShareCallback callback, String message) {
        this.callback = callback;
        this.message = message;
    }

    @Override
    public void run() {
        ToastUtil.showToast(callback.activity.context, message);
    }
}
