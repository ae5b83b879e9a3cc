/*
 * Routes the district list response to the UI thread. The body goes to DistrictListTask, which
 * reads the activity through this callback, and a failure message goes to DistrictListErrorTask.
 * The failure code is not used.
 */
package app.client.core.ui.my;

import app.net.ResponseCallback;

import com.zallano.mobile.activity.my.ChooseDistrictActivity;

/**
 * 地区列表的回调
 */
public class DistrictRequestCallback implements ResponseCallback<String> {
    public final ChooseDistrictActivity activity;

    public DistrictRequestCallback(ChooseDistrictActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(final String json) {
        activity.runOnUiThread(new DistrictListTask(this, json));
    }

    @Override
    public void onFailure(String code, final String message) {
        activity.runOnUiThread(new DistrictListErrorTask(activity, message));
    }
}
