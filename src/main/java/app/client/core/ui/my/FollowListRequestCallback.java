/*
 * Routes the follow list response to the UI thread. The body goes to FollowListTask, which reads
 * the activity through this callback, and a failure message goes to FollowListErrorTask. The code
 * is ignored.
 */
package app.client.core.ui.my;

import app.net.ResponseCallback;

import com.zallano.mobile.activity.my.FollowListActivity;

/**
 * 关注/粉丝列表的回调
 */
public class FollowListRequestCallback implements ResponseCallback<String> {
    public final FollowListActivity activity;

    public FollowListRequestCallback(FollowListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(final String json) {
        activity.runOnUiThread(new FollowListTask(this, json));
    }

    @Override
    public void onFailure(String code, final String message) {
        activity.runOnUiThread(new FollowListErrorTask(activity, message));
    }
}
