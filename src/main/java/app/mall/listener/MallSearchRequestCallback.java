/*
 * Relays the mall search response onto the UI thread. Success text goes to a MallSearchDataParser
 * and failure messages to a MallSearchErrorHandler; both reach the activity through this
 * callback's activity field.
 */
package app.mall.listener;

import com.zallano.mobile.activity.mall.MallSearchActivity;

import app.net.ResponseCallback;

/***************************************************
 * ClassName: MallSearchRequestCallback
 * Description: 商城搜索接口
 ***************************************************/
public class MallSearchRequestCallback implements ResponseCallback<String> {

    // FIELDS
    public final MallSearchActivity activity;

    public MallSearchRequestCallback(MallSearchActivity activity) {
        this.activity = activity;
    }

    // EVENT
    @Override
    public void onSuccess(String obj) {
        activity.runOnUiThread(new MallSearchDataParser(this, obj));
    }

    @Override
    public void onFailure(String errCode, String errMessage) {
        // errCode is not passed on.
        activity.runOnUiThread(new MallSearchErrorHandler(this, errMessage));
    }
}
