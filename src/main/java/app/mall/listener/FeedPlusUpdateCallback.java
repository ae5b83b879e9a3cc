/*
 * Receives the attachment update response and handles it on the UI thread through
 * FeedPlusUpdateTask.
 */
package app.mall.listener;

import com.zallano.mobile.activity.mall.FeedPlusActivity;

import app.net.ResponseCallback;
import app.util.ToastUtil;

/***************************************************
 * ClassName: FeedPlusUpdateCallback
 * Description: 商品附加项修改接口
 ***************************************************/
public class FeedPlusUpdateCallback implements ResponseCallback<String> {

    // FIELDS
    public final FeedPlusActivity activity;

    public FeedPlusUpdateCallback(FeedPlusActivity activity) {
        this.activity = activity;
    }

    // EVENT
    @Override
    public void onSuccess(String obj) {
        activity.runOnUiThread(new FeedPlusUpdateTask(this, obj));
    }

    @Override
    public void onFailure(String errCode, String errMessage) {
        // Failure shows errMessage directly on the callback's thread, without runOnUiThread, and
        // leaves the page open.
        ToastUtil.showToast(activity.context, errMessage);
    }
}
