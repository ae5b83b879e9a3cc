package app.spread;

import app.util.ToastUtil;

/**
 * Failure path: toasts the message, then makes the same refreshLayout.onRefreshComplete() call as the success
 * task.
 */
public class SpreadIndexErrorTask implements Runnable {
    public final SpreadIndexCallback callback;
    public final String message;

    public SpreadIndexErrorTask(SpreadIndexCallback callback, String message) {
        this.callback = callback;
        this.message = message;
    }

    @Override
    public void run() {
        ToastUtil.showToast(callback.activity.context, message);
        callback.activity.refreshLayout.onRefreshComplete();
    }
}
