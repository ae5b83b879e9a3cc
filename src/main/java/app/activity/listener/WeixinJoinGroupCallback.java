/*
 * Reports a join-group action to the server. The reply is checked on the UI thread by
 * WeixinCountTask, which shows return_info only when the code is not 1000.
 */
package app.activity.listener;

import app.net.ResponseCallback;

import com.zallano.mobile.activity.common.WeixinGuideNewActivity;

public class WeixinJoinGroupCallback implements ResponseCallback<String> {

    public final WeixinGuideNewActivity activity;

    public WeixinJoinGroupCallback(WeixinGuideNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String response) {
        activity.runOnUiThread(new WeixinCountTask(activity, response));
    }

    @Override
    public void onFailure(String code, String message) {
        // The count is only a statistic, so failures are ignored.
    }
}
