/*
 * Reports a failed request on the post detail screen, shared by its callbacks' failure paths:
 * toasts the message and ends the scroll view's refresh so it can be pulled again.
 */
package app.ui.forum;

import com.zallano.mobile.activity.forum.ForumPostInfoActivity;

import app.util.ToastUtil;

/**
 * 帖子详情 - 请求失败
 */
public class PostErrorTask implements Runnable {

    public final ForumPostInfoActivity activity;
    public final String message;

    public PostErrorTask(ForumPostInfoActivity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        ToastUtil.showToast(activity.context, message);
        activity.scrollView.onRefreshComplete();
    }
}
