/*
 * Routes the collected posts response to the UI thread. The body goes to CollectedPostsTask, and a
 * failure goes to PostListErrorTask, the same error task ForumPostsRequestCallback uses, since
 * both lists fill MyPostListActivity.
 */
package app.client.core.ui.my;

import app.net.ResponseCallback;

import com.zallano.mobile.activity.my.MyPostListActivity;

/**
 * 收藏的帖子的回调
 */
public class CollectedPostsRequestCallback implements ResponseCallback<String> {
    public final MyPostListActivity activity;

    public CollectedPostsRequestCallback(MyPostListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(final String json) {
        activity.runOnUiThread(new CollectedPostsTask(this, json));
    }

    @Override
    public void onFailure(String code, final String message) {
        activity.runOnUiThread(new PostListErrorTask(activity, message));
    }
}
