package app.ui.forum;

import com.zallano.mobile.activity.forum.ForumFollowActivity;

import app.util.ToastUtil;

/**
 * 关注的人的帖子 - 请求失败
 */
public class FollowListErrorTask implements Runnable {

    public final ForumFollowActivity activity;
    public final String message;

    public FollowListErrorTask(ForumFollowActivity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        ToastUtil.showToast(activity.context, message);
        activity.scrollView.onRefreshComplete();
    }
}
