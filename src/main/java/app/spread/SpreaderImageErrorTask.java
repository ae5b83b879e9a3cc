package app.spread;

import app.util.ToastUtil;

/**
 * Failure path: toasts the message, then makes the same scrollWrap.onRefreshComplete() call the success task ends
 * with.
 */
public class SpreaderImageErrorTask implements Runnable {
    public final SpreaderImageCallback callback;
    public final String message;

    public SpreaderImageErrorTask(SpreaderImageCallback callback, String message) {
        this.callback = callback;
        this.message = message;
    }

    @Override
    public void run() {
        ToastUtil.showToast(callback.activity.context, message);
        callback.activity.scrollWrap.onRefreshComplete();
    }
}
