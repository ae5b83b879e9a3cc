/*
 * Applies the pack detail response on the UI thread. It fills the activity's product info, pack
 * info, purchase flag and pack product list from data, then asks the activity to render them. A
 * non-1000 return_code shows the server's return_info as a toast, a parse exception is swallowed,
 * and the refresh indicator is completed in every case.
 */
package app.mall.pack.listener;

import app.util.JsonUtils;
import app.util.ToastUtil;

import com.zallano.mobile.activity.mall.pack.MallPackDetailActivity;
import com.zallano.mobile.bean.MallPack;
import com.zallano.mobile.bean.MallPackProduct;
import com.zallano.mobile.bean.ProductInfo;

import java.util.List;

import org.json.JSONObject;

/***************************************************
 * ClassName: MallPackDetailDataParser
 * Description: 热销礼包详情-结果处理
 ***************************************************/
public class MallPackDetailDataParser implements Runnable {

    // FIELDS
    public final MallPackDetailRequestCallback callback;
    public final String json;

    public MallPackDetailDataParser(MallPackDetailRequestCallback callback, String json) {
        this.callback = callback;
        this.json = json;
    }

    @Override
    public void run() {
        try {
            JSONObject object = new JSONObject(json);
            int return_code = object.getInt("return_code");
            if (return_code == 1000) {
                JSONObject data = new JSONObject(object.getString("data"));
                List<MallPackProduct> packProducts = JsonUtils.parseJsonList(data.getString("product_list"), new MallPackProduct());
                callback.activity.productInfo = (ProductInfo) JsonUtils.parseJson(data.getString("product_info"), new ProductInfo());
                callback.activity.packInfo = (MallPack) JsonUtils.parseJson(data.getString("pack_info"), new MallPack());
                // is_has_buy is stored as a raw int and is not interpreted here.
                callback.activity.hasBuy = data.getInt("is_has_buy");
                // The list is replaced even when product_list is empty, so a reload never keeps
                // products from an earlier response.
                callback.activity.packProducts.clear();
                callback.activity.packProducts.addAll(packProducts);
                callback.activity.adapter.notifyDataSetChanged();
                // Called last because rendering reads the fields assigned above; calling it
                // earlier would show stale or unset data.
                MallPackDetailActivity.showPackDetail(callback.activity);
            } else {
                ToastUtil.showToast(callback.activity.context, object.getString("return_info"));
            }
        } catch (Exception e) { /* ignored */ }
        callback.activity.scrollView.onRefreshComplete();
    }
}
