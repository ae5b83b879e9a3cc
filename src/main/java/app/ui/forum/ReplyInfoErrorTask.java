/*
 * Toasts a failed reply-detail request's message on the UI thread and ends the scroll view's
 * refresh so the screen can be pulled again.
 */
package app.ui.forum;

import com.zallano.mobile.activity.forum.ForumReplyInfoActivity;

import app.util.ToastUtil;

/**
 * 回复详情 - 请求失败
 */
public class ReplyInfoErrorTask implements Runnable {

    public final ForumReplyInfoActivity activity;
    public final String message;

    public ReplyInfoErrorTask(ForumReplyInfoActivity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        ToastUtil.showToast(activity.context, message);
        activity.scrollView.onRefreshComplete();
    }
}
