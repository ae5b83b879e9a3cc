/*
 * Runs on the UI thread when PageDetailCallback reports a failure: shows the message as a toast,
 * then ends the scroll view's refresh state.
 */
package app.activity.listener;

import app.util.ToastUtil;

/**
 * PageDetail Callback Error
 */
public class PageDetailErrorTask implements Runnable {

    public final PageDetailCallback owner;
    public final String message;

    public PageDetailErrorTask(PageDetailCallback owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void run() {
        ToastUtil.showToast(owner.activity.context, message);
        owner.activity.scrollView.onRefreshComplete();
    }
}
