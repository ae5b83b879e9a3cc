package app.blacklist;

import app.util.ToastUtil;

/**
 * Failure path: shows the message, then ends with the same onRefreshComplete() call as the response task.
 */
public class BlackListErrorTask implements Runnable {
    public final BlackListCallback view;
    public final String message;

    public BlackListErrorTask(BlackListCallback view, String message) {
        this.view = view;
        this.message = message;
    }

    @Override
    public void run() {
        ToastUtil.showToast(view.activity.context, message);
        view.activity.pullListView.onRefreshComplete();
    }
}
