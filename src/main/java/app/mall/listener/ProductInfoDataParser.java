package app.mall.listener;

import com.zallano.mobile.activity.mall.ProductInfoActivity;
import com.zallano.mobile.bean.ProductInfo;

import org.json.JSONObject;

import app.util.JsonUtils;
import app.util.ToastUtil;

/***************************************************
 * ClassName: ProductInfoDataParser
 * Description: 商品信息接口-结果处理
 ***************************************************/
public class ProductInfoDataParser implements Runnable {

    // FIELDS
    public final ProductInfoRequestCallback callback;
    public final String json;

    public ProductInfoDataParser(ProductInfoRequestCallback c, String j) {
        callback = c;
        json = j;
    }

    // EVENT
    @Override
    public void run() {
        try {
            JSONObject jsonObj = new JSONObject(json);
            if (jsonObj.getInt("return_code") == 1000) {
                JSONObject data = new JSONObject(jsonObj.getString("data"));
                callback.activity.productInfo = (ProductInfo) JsonUtils.parseJson(data.getString("product_info"), new ProductInfo());
                ProductInfoActivity.showProduct(callback.activity);
            } else {
                ToastUtil.showToast(callback.activity.context, jsonObj.getString("return_info"));
            }
        } catch (Exception e) { /* ignored */ }
    }
}
