/*
 * Receives the product detail response. Success is parsed on the UI thread by a
 * ProductDetailDataParser. Failure shows the error message as a toast directly in onFailure.
 */
package app.mall.listener;

import com.zallano.mobile.activity.mall.ProductDetailActivity;

import app.net.ResponseCallback;
import app.util.ToastUtil;

/***************************************************
 * ClassName: ProductDetailRequestCallback
 * Description: 商品详情接口
 ***************************************************/
public class ProductDetailRequestCallback implements ResponseCallback<String> {

    // FIELDS
    public final ProductDetailActivity activity;

    public ProductDetailRequestCallback(ProductDetailActivity activity) {
        this.activity = activity;
    }

    // EVENT
    @Override
    public void onSuccess(String obj) {
        activity.runOnUiThread(new ProductDetailDataParser(this, obj));
    }

    @Override
    public void onFailure(String errCode, String errMessage) {
        // Unlike onSuccess, this is not posted through runOnUiThread, so it runs on whatever
        // thread delivers onFailure.
        ToastUtil.showToast(activity.context, errMessage);
    }
}
