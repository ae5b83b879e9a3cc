/*
 * Shows the failure message of a share-info request as a toast on the UI thread.
 */
package app.main;

import app.util.ToastUtil;

public class ShareFailureTask implements Runnable {
    
    public final ShareCallback callback;
    public final String message;

    public ShareFailureTask(ShareCallback callback, String message) {
        this.callback = callback;
        this.message = message;
    }

    @Override
    public void run() {
        ToastUtil.showToast(callback.fragment.context, message);
    }
}
