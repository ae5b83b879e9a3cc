/*
 * Routes the pack detail request result onto the activity's UI thread. The success body goes to
 * MallPackDetailDataParser, and on failure only the message, without its code, goes to
 * MallPackDetailErrorHandler.
 */
package app.mall.pack.listener;

import com.zallano.mobile.activity.mall.pack.MallPackDetailActivity;

import app.net.ResponseCallback;

/***************************************************
 * ClassName: MallPackDetailRequestCallback
 * Description: 热销礼包详情-回调
 ***************************************************/
public class MallPackDetailRequestCallback implements ResponseCallback<String> {

    // FIELDS
    public final MallPackDetailActivity activity;

    public MallPackDetailRequestCallback(MallPackDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String obj) {
        activity.runOnUiThread(new MallPackDetailDataParser(this, obj));
    }

    @Override
    public void onFailure(String errCode, String errMessage) {
        activity.runOnUiThread(new MallPackDetailErrorHandler(this, errMessage));
    }
}
