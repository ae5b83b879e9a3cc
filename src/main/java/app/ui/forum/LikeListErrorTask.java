/*
 * Shows a failed like-list request's message as a toast on the UI thread.
 */
package app.ui.forum;

import com.zallano.mobile.activity.forum.ForumLikeActivity;

import app.util.ToastUtil;

/**
 * 点赞列表 - 请求失败
 */
public class LikeListErrorTask implements Runnable {

    public final ForumLikeActivity activity;
    public final String message;

    public LikeListErrorTask(ForumLikeActivity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        ToastUtil.showToast(activity.context, message);
        // Ends the pull-to-refresh state so the list can be pulled again after the failure.
        activity.likeList.onRefreshComplete();
    }
}
