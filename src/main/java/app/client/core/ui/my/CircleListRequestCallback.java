/*
 * Routes the circle list response to the UI thread. The body goes to CircleListTask, which reads
 * the activity through this callback, and a failure message goes to CircleListErrorTask.
 */
package app.client.core.ui.my;

import app.net.ResponseCallback;

import com.zallano.mobile.activity.my.ChooseCircleListActivity;

/**
 * 圈子（中学）列表的回调
 */
public class CircleListRequestCallback implements ResponseCallback<String> {
    public final ChooseCircleListActivity activity;

    public CircleListRequestCallback(ChooseCircleListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(final String json) {
        activity.runOnUiThread(new CircleListTask(this, json));
    }

    @Override
    public void onFailure(String code, final String message) {
        // The failure code is not passed on.
        activity.runOnUiThread(new CircleListErrorTask(activity, message));
    }
}
