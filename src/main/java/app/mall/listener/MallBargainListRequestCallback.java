/*
 * Routes the bargain list response to MallBargainListDataParser on success or
 * MallBargainListErrorHandler on failure, posting either to the activity's UI thread.
 */
package app.mall.listener;

import com.zallano.mobile.activity.mall.MallBargainListActivity;

import app.net.ResponseCallback;

/***************************************************
 * ClassName: MallBargainListRequestCallback
 * Description: 砍价列表接口
 ***************************************************/
public class MallBargainListRequestCallback implements ResponseCallback<String> {

    // FIELDS
    public final MallBargainListActivity activity;

    public MallBargainListRequestCallback(MallBargainListActivity activity) {
        this.activity = activity;
    }

    // EVENT
    @Override
    public void onSuccess(String obj) {
        activity.runOnUiThread(new MallBargainListDataParser(this, obj));
    }

    @Override
    public void onFailure(String errCode, String errMessage) {
        // errCode is dropped; only the message reaches the handler, which toasts it and stops the
        // refresh.
        activity.runOnUiThread(new MallBargainListErrorHandler(this, errMessage));
    }
}
