/*
 * Runs on the UI thread when NodeDetailCallback reports a failure: shows the message as a toast,
 * then ends the scroll view's refresh state.
 */
package app.activity.listener;

import app.util.ToastUtil;

/**
 * NodeDetail Callback Error
 */
public class NodeDetailErrorTask implements Runnable {

    public final NodeDetailCallback owner;
    public final String message;

    public NodeDetailErrorTask(NodeDetailCallback owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void run() {
        ToastUtil.showToast(owner.activity.context, message);
        owner.activity.scrollView.onRefreshComplete();
    }
}
