package app.school;

import app.util.ToastUtil;

/**
 * Shows the failure message, then calls onRefreshComplete(), just as the success task does.
 */
public class RankFailureTask implements Runnable {
    public final RankResponseHandler handler;
    public final String message;

    public RankFailureTask(RankResponseHandler handler, String message) {
        this.handler = handler;
        this.message = message;
    }

    @Override
    public void run() {
        ToastUtil.showToast(handler.activity.context, message);
        handler.activity.scrollView.onRefreshComplete();
    }
}
