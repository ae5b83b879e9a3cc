/*
 * Parses the product detail response on the UI thread. With return_code 1000 it reads
 * data.product_info into the activity's productInfo and then calls showProduct. Any other code
 * toasts return_info. Exceptions are swallowed, and no refresh indicator is ended here.
 */
package app.mall.listener;

import com.zallano.mobile.activity.mall.ProductDetailActivity;
import com.zallano.mobile.bean.ProductInfo;

import org.json.JSONObject;

import app.util.JsonUtils;
import app.util.ToastUtil;

/***************************************************
 * ClassName: ProductDetailDataParser
 * Description: 商品详情接口-结果处理
 ***************************************************/
public class ProductDetailDataParser implements Runnable {

    // FIELDS
    public final ProductDetailRequestCallback callback;
    public final String json;

    public ProductDetailDataParser(ProductDetailRequestCallback callback, String json) {
        this.callback = callback;
        this.json = json;
    }

    // EVENT
    @Override
    public void run() {
        try {
            JSONObject jsonObj = new JSONObject(json);
            if (jsonObj.getInt("return_code") == 1000) {
                JSONObject data = new JSONObject(jsonObj.getString("data"));
                // Assigned before showProduct, so that call reads this product.
                callback.activity.productInfo = (ProductInfo) JsonUtils.parseJson(data.getString("product_info"), new ProductInfo());
                ProductDetailActivity.showProduct(callback.activity);
            } else {
                ToastUtil.showToast(callback.activity.context, jsonObj.getString("return_info"));
            }
        } catch (Exception e) { /* ignored */ }
    }
}
