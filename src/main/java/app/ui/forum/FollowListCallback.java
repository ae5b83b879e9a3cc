package app.ui.forum;

import com.zallano.mobile.activity.forum.ForumFollowActivity;

import app.net.ResponseCallback;

/**
 * 关注的人的帖子
 */
public class FollowListCallback implements ResponseCallback<String> {

    public final ForumFollowActivity activity;

    public FollowListCallback(ForumFollowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String json) {
        activity.runOnUiThread(new FollowListTask(this, json));
    }

    @Override
    public void onFailure(String code, String message) {
        activity.runOnUiThread(new FollowListErrorTask(activity, message));
    }
}
