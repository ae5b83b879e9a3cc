/*
 * Relays the mall product list response onto the UI thread. Success text goes to a
 * MallProductListDataParser and the failure message to a MallProductListErrorHandler; each gets
 * this callback and reaches the activity through it.
 */
package app.mall.listener;

import com.zallano.mobile.activity.mall.MallProductListActivity;

import app.net.ResponseCallback;

/***************************************************
 * ClassName: MallProductListRequestCallback
 * Description: 商城商品列表接口
 ***************************************************/
public class MallProductListRequestCallback implements ResponseCallback<String> {

    // FIELDS
    public final MallProductListActivity activity;

    public MallProductListRequestCallback(MallProductListActivity activity) {
        this.activity = activity;
    }

    // EVENT
    @Override
    public void onSuccess(String obj) {
        activity.runOnUiThread(new MallProductListDataParser(this, obj));
    }

    @Override
    public void onFailure(String errCode, String errMessage) {
        // Only errMessage is passed on; errCode is dropped.
        activity.runOnUiThread(new MallProductListErrorHandler(this, errMessage));
    }
}
