package app.blacklist;

import app.util.ToastUtil;

/**
 * Failure path: shows the message, then ends with the same onRefreshComplete() call as the response task.
 */
public class BlackListErrorTask implements Runnable {
    public final BlackListCallback callback;
    public final String message;

    public BlackListErrorTask(BlackListCallback callback, String message) {
        this.callback = callback;
        this.message = message;
    }

    @Override
    public void run() {
        ToastUtil.showToast(callback.activity.context, message);
        callback.activity.pullListView.onRefreshComplete();
    }
}
