package app.school;

import app.util.ToastUtil;

/**
 * Shows the failure message, then calls onRefreshComplete() on refreshScrollView, just as the success task does.
 */
public class SchoolSearchFailureTask implements Runnable {
    public final SchoolSearchResponseHandler handler;
    public final String message;

    public SchoolSearchFailureTask(SchoolSearchResponseHandler handler, String message) {
        this.handler = handler;
        this.message = message;
    }

    @Override
    public void run() {
        ToastUtil.showToast(handler.activity.context, message);
        handler.activity.refreshScrollView.onRefreshComplete();
    }
}
