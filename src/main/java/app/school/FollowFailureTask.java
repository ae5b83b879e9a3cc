package app.school;

import app.util.ToastUtil;

/**
 * Runs on the UI thread after a failed follow request. It shows the message and then calls onRefreshComplete().
 */
public class FollowFailureTask implements Runnable {
    public final FollowResponseHandler handler;
    public final String message;

    public FollowFailureTask(FollowResponseHandler handler, String message) {
        this.handler = handler;
        this.message = message;
    }

    @Override
    public void run() {
        ToastUtil.showToast(handler.activity.context, message);
        handler.activity.scrollView.onRefreshComplete();
    }
}
