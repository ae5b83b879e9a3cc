/*
 * Takes the outcome of WeixinGuideNewActivity's group request onto the UI thread. The reply body
 * goes to WeixinCityTask, and a failure message goes to WeixinCityErrorTask.
 */
package app.activity.listener;

import app.net.ResponseCallback;

import com.zallano.mobile.activity.common.WeixinGuideNewActivity;

public class WeixinCityCallback implements ResponseCallback<String> {

    public final WeixinGuideNewActivity activity;

    public WeixinCityCallback(WeixinGuideNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String response) {
        activity.runOnUiThread(new WeixinCityTask(this, response));
    }

    @Override
    public void onFailure(String code, String message) {
        activity.runOnUiThread(new WeixinCityErrorTask(this, message));
    }
}
