/*
 * Sends the hot-pack list result to the activity's UI thread. A success body is parsed by
 * MallPackIndexDataParser, and on failure the message, without its code, is shown by
 * MallPackIndexErrorHandler.
 */
package app.mall.pack.listener;

import com.zallano.mobile.activity.mall.pack.MallPackIndexActivity;

import app.net.ResponseCallback;

/***************************************************
 * ClassName: MallPackIndexRequestCallback
 * Description: 热销礼包页面-回调
 ***************************************************/
public class MallPackIndexRequestCallback implements ResponseCallback<String> {

    // FIELDS
    public final MallPackIndexActivity activity;

    public MallPackIndexRequestCallback(MallPackIndexActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String obj) {
        activity.runOnUiThread(new MallPackIndexDataParser(this, obj));
    }

    @Override
    public void onFailure(String errCode, String errMessage) {
        activity.runOnUiThread(new MallPackIndexErrorHandler(this, errMessage));
    }
}
