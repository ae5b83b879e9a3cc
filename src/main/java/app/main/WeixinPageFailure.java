/*
 * Runs on the UI thread after a failed page request: it toasts the error message and ends the
 * pull-to-refresh state of the fragment's scroll view.
 */
package app.main;

import app.util.ToastUtil;

public class WeixinPageFailure implements Runnable {
    public final WeixinPageCallback callback;
    public final String errorMessage;

    public WeixinPageFailure(WeixinPageCallback callback, String errorMessage) {
        this.callback = callback;
        this.errorMessage = errorMessage;
    }

    @Override
    public void run() {
        ToastUtil.showToast(callback.fragment.context, errorMessage);
        callback.fragment.refreshScroll.onRefreshComplete();
    }
}
