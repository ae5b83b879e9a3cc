/*
 * Receives the mall home request result and moves its handling onto the activity's UI thread: a
 * success body goes to MallIndexDataParser, a failure to MallIndexErrorHandler. The error code and
 * message are not used, and both paths end by completing the pull-to-refresh.
 */
package app.mall.listener;

import com.zallano.mobile.activity.mall.MallIndexActivity;

import app.net.ResponseCallback;

/***************************************************
 * ClassName: MallIndexRequestCallback
 * Description: 商城首页接口
 ***************************************************/
public class MallIndexRequestCallback implements ResponseCallback<String> {

    // FIELDS
    public final MallIndexActivity activity;

    public MallIndexRequestCallback(MallIndexActivity activity) {
        this.activity = activity;
    }

    // EVENT
    @Override
    public void onSuccess(String obj) {
        // runOnUiThread runs the parser at once when already on the UI thread and otherwise posts
        // it, so view changes always happen there.
        activity.runOnUiThread(new MallIndexDataParser(this, obj));
    }

    @Override
    public void onFailure(String errCode, String errMessage) {
        activity.runOnUiThread(new MallIndexErrorHandler(this));
    }
}
