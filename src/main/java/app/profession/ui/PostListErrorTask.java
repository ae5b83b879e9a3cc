package app.profession.ui;

import app.util.ToastUtil;

/**
 * Shows the failure text, then calls scrollView.onRefreshComplete() just as the success path does.
 */
public class PostListErrorTask implements Runnable {

    public final PostListCallback callback;
    public final String message;

    public PostListErrorTask(PostListCallback callback, String message) {
        this.callback = callback;
        this.message = message;
    }

    @Override
    public void run() {
        ToastUtil.showToast(callback.activity.context, message);
        callback.activity.scrollView.onRefreshComplete();
    }
}
