package app.ui.forum;

import com.zallano.mobile.activity.forum.ForumPostInfoActivity;

import app.net.ResponseCallback;

/**
 * 帖子详情 - 收藏/取消收藏
 */
public class CollectCallback implements ResponseCallback<String> {

    public final ForumPostInfoActivity activity;

    public CollectCallback(ForumPostInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String json) {
        activity.runOnUiThread(new CollectTask(this, json));
    }

    @Override
    public void onFailure(String code, String message) {
        activity.runOnUiThread(new PostErrorTask(activity, message));
    }
}
