/*
 * Receives the product attachment detail response and parses it on the UI thread through
 * FeedPlusInfoTask.
 */
package app.mall.listener;

import com.zallano.mobile.activity.mall.FeedPlusActivity;

import app.net.ResponseCallback;
import app.util.ToastUtil;

/***************************************************
 * ClassName: FeedPlusInfoCallback
 * Description: 商品附加项详情接口
 ***************************************************/
public class FeedPlusInfoCallback implements ResponseCallback<String> {

    // FIELDS
    public final FeedPlusActivity activity;

    public FeedPlusInfoCallback(FeedPlusActivity activity) {
        this.activity = activity;
    }

    // EVENT
    @Override
    public void onSuccess(String obj) {
        activity.runOnUiThread(new FeedPlusInfoTask(this, obj));
    }

    @Override
    public void onFailure(String errCode, String errMessage) {
        // Unlike onSuccess, the failure toast runs directly on whatever thread delivers the
        // callback, not via runOnUiThread.
        ToastUtil.showToast(activity.context, errMessage);
    }
}
