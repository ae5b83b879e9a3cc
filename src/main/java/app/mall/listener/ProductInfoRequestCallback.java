package app.mall.listener;

import com.zallano.mobile.activity.mall.ProductInfoActivity;

import app.net.ResponseCallback;
import app.util.ToastUtil;

/***************************************************
 * ClassName: ProductInfoRequestCallback
 * Description: 商品信息接口
 ***************************************************/
public class ProductInfoRequestCallback implements ResponseCallback<String> {

    // FIELDS
    public final ProductInfoActivity activity;

    public ProductInfoRequestCallback(ProductInfoActivity a) {
        activity = a;
    }

    // EVENT
    @Override
    public void onSuccess(String obj) {
        activity.runOnUiThread(new ProductInfoDataParser(this, obj));
    }

    @Override
    public void onFailure(String errCode, String errMessage) {
        ToastUtil.showToast(activity.context, errMessage);
    }
}
