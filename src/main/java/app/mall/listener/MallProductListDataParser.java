/*
 * Parses one page of the product list response on the UI thread and appends it to
 * activity.products, advancing the page counter only when items arrive. Exceptions are swallowed
 * and the refresh indicator is stopped after every outcome.
 */
package app.mall.listener;

import android.view.View;

import com.zallano.mobile.R;
import com.zallano.mobile.bean.ProductInfo;

import java.util.List;

import org.json.JSONObject;

import app.util.JsonUtils;
import app.util.ToastUtil;

/***************************************************
 * ClassName: MallProductListDataParser
 * Description: 商城商品列表接口-结果处理
 ***************************************************/
public class MallProductListDataParser implements Runnable {

    // FIELDS
    public final MallProductListRequestCallback callback;
    public final String json;

    public MallProductListDataParser(MallProductListRequestCallback callback, String json) {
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
                List<ProductInfo> productInfoArray = JsonUtils.parseJsonList(data.getString("product_list"), new ProductInfo());
                // A non-empty page is appended and page advances, for example page 2 with 10 items
                // becomes page 3; an empty page leaves page unchanged.
                if (productInfoArray.size() > 0) {
                    callback.activity.page++;
                    callback.activity.products.addAll(productInfoArray);
                } else if (callback.activity.products.size() > 0) {
                    // The no-more toast shows only when earlier pages already loaded; an empty
                    // first load shows the empty view instead.
                    ToastUtil.showToast(callback.activity.context, "没有更多商品了");
                }
                callback.activity.adapter.notifyDataSetChanged();
                // Emptiness is judged on the accumulated list, not on this page alone.
                if (callback.activity.products.size() == 0) {
                    callback.activity.emptyView.showEmpty(R.drawable.icon_empty_list, "暂时还没有商品");
                } else {
                    callback.activity.emptyView.setVisibility(View.GONE);
                }
            } else {
                ToastUtil.showToast(callback.activity.context, jsonObj.getString("return_info"));
            }
        } catch (Exception e) { /* ignored */ }
        // Runs after success, server error and swallowed exceptions alike.
        callback.activity.scrollView.onRefreshComplete();
    }
}
