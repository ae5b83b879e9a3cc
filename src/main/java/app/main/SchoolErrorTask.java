/*
 * Runs on the UI thread after a failed school request: it toasts the error message and ends the
 * refresh state of the fragment's refreshScroll view.
 */
package app.main;

import app.util.ToastUtil;

public class SchoolErrorTask implements Runnable {
    public final SchoolRequestCallback callback;
    public final String errorMessage;

    public SchoolErrorTask(SchoolRequestCallback requestCallback,
                           String message) {
        this.callback = requestCallback;
        this.errorMessage = message;
    }

    @Override
    public void run() {
        ToastUtil.showToast(callback.fragment.context, errorMessage);
        callback.fragment.refreshScroll.onRefreshComplete();
    }
}
