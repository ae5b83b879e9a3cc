/*
 * Receives the follow/unfollow response for the post detail screen and moves handling onto the UI
 * thread: success goes to FollowUserTask with the raw JSON, failure to PostErrorTask with only the
 * message.
 */
package app.ui.forum;

import com.zallano.mobile.activity.forum.ForumPostInfoActivity;

import app.net.ResponseCallback;

/**
 * 帖子详情 - 关注/取消关注作者
 */
public class FollowUserCallback implements ResponseCallback<String> {

    public final ForumPostInfoActivity activity;

    public FollowUserCallback(ForumPostInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String json) {
        activity.runOnUiThread(new FollowUserTask(this, json));
    }

    @Override
    public void onFailure(String code, String message) {
        activity.runOnUiThread(new PostErrorTask(activity, message));
    }
}
