package app.spread;

import app.util.ToastUtil;

/**
 * Failure path: toasts the message, then makes the same listView.onRefreshComplete() call as the response task.
 */
public class WithdrawListErrorTask implements Runnable {
    public final WithdrawListCallback callback;
    public final String message;

    public WithdrawListErrorTask(WithdrawListCallback callback, String message) {
        this.callback = callback;
        this.message = message;
    }

    @Override
    public void run() {
        ToastUtil.showToast(callback.activity.context, message);
        callback.activity.listView.onRefreshComplete();
    }
}
