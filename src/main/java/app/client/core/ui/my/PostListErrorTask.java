/*
 * Runs on the UI thread when either post list request fails, from ForumPostsRequestCallback or
 * CollectedPostsRequestCallback. It toasts the message and ends the scroll view refresh, leaving
 * posts unchanged.
 */
package app.client.core.ui.my;

import app.util.ToastUtil;

import com.zallano.mobile.activity.my.MyPostListActivity;

/**
 * Shows the failure message and ends the refresh.
 */
public class PostListErrorTask implements Runnable {
    public final MyPostListActivity activity;
    public final String message;

    public PostListErrorTask(MyPostListActivity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        ToastUtil.showToast(activity.context, message);
        activity.scrollView.onRefreshComplete();
    }
}
