/*
 * Runs on the UI thread after a failed profession request: it shows the error message as a toast
 * and ends the pull-to-refresh state so the list can be pulled again.
 */
package app.main;

import app.util.ToastUtil;

public class ProfessionErrorTask implements Runnable {
    public final ProfessionRequestCallback callback;
    public final String errorMessage;

    public ProfessionErrorTask(ProfessionRequestCallback requestCallback,
                               String message) {
        this.callback = requestCallback;
        this.errorMessage = message;
    }

    @Override
    public void run() {
        ToastUtil.showToast(callback.fragment.context, errorMessage);
        callback.fragment.scrollView.onRefreshComplete();
    }
}
