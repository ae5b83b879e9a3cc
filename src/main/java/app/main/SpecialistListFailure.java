/*
 * Runs on the UI thread after a failed specialist request: it shows the error message as a toast
 * and ends the fragment's pull-to-refresh state.
 */
package app.main;

import app.util.ToastUtil;

public class SpecialistListFailure implements Runnable {
    public final SpecialistListCallback callback;
    public final String errorMessage;

    public SpecialistListFailure(SpecialistListCallback callback, String errorMessage) {
        this.callback = callback;
        this.errorMessage = errorMessage;
    }

    @Override
    public void run() {
        ToastUtil.showToast(callback.fragment.context, errorMessage);
        callback.fragment.refreshScroll.onRefreshComplete();
    }
}
