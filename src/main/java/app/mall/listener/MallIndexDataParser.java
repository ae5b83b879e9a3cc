/*
 * Applies the mall home response to the home screen on the UI thread. MallIndexRequestCallback
 * hands over the raw body, and this class parses it into the recommended-product list, the
 * category list, the hot search words and the banners. Each list update empties and refills the
 * activity's list, notifies its adapter, and shows or hides that list's section. A parse exception
 * skips all remaining steps, but the pull-to-refresh indicator is completed in every case.
 */
package app.mall.listener;

import android.view.View;

import com.zallano.mobile.activity.mall.MallIndexActivity;
import com.zallano.mobile.bean.MallBanner;
import com.zallano.mobile.bean.MallHomeCate;
import com.zallano.mobile.bean.ProductInfo;

import java.util.List;

import org.json.JSONObject;

import app.social.AppPreferences;
import app.util.JsonUtils;

/***************************************************
 * ClassName: MallIndexDataParser
 * Description: 商城首页接口-结果处理
 ***************************************************/
public class MallIndexDataParser implements Runnable {

    // FIELDS
    public final MallIndexRequestCallback callback;
    /**
     * Raw response body, kept as given; parsing waits until run() executes on the UI thread, so
     * the constructor does no work on the calling thread.
     */
    public final String json;

    public MallIndexDataParser(MallIndexRequestCallback callback, String json) {
        this.callback = callback;
        this.json = json;
    }

    // EVENT
    @Override
    public void run() {
        try {
            JSONObject jsonObj = new JSONObject(json);
            int return_code = jsonObj.getInt("return_code");
            // Only a return_code of 1000 touches the screen; any other code leaves every list and
            // section as it was, and no message is shown.
            if (return_code == 1000) {
                JSONObject data = new JSONObject(jsonObj.getString("data"));
                // All three lists are parsed before any view changes, so a missing like_list,
                // banner_list or category_list key aborts the whole update rather than
                // half-applying it.
                List<ProductInfo> productInfoArray = JsonUtils.parseJsonList(data.getString("like_list"), new ProductInfo());
                List<MallBanner> mallBannerArray = JsonUtils.parseJsonList(data.getString("banner_list"), new MallBanner());
                List<MallHomeCate> mallHomeCateArray = JsonUtils.parseJsonList(data.getString("category_list"), new MallHomeCate());
                // 更新大家都喜欢的产品列表
                if (productInfoArray != null && productInfoArray.size() > 0) {
                    // The list is emptied and refilled in place rather than replaced, so whatever
                    // holds this list object sees the new items; a null or empty like_list hides
                    // the section instead of keeping old items on screen.
                    callback.activity.likeProducts.clear();
                    callback.activity.likeProducts.addAll(productInfoArray);
                    callback.activity.likeAdapter.notifyDataSetChanged();
                    callback.activity.likeLayout.setVisibility(View.VISIBLE);
                } else {
                    callback.activity.likeLayout.setVisibility(View.GONE);
                }
                // 更新分类列表
                if (mallHomeCateArray != null && mallHomeCateArray.size() > 0) {
                    callback.activity.categories.clear();
                    callback.activity.categories.addAll(mallHomeCateArray);
                    callback.activity.categoryAdapter.notifyDataSetChanged();
                    callback.activity.categoryLayout.setVisibility(View.VISIBLE);
                } else {
                    callback.activity.categoryLayout.setVisibility(View.GONE);
                }
                // 更新商城搜索热词
                AppPreferences.getInstance().setMallSearchHot(data.getString("hot_search"));
                // 更新商城轮播图
                MallIndexActivity.updateBanners(callback.activity, mallBannerArray);
            }
        } catch (Exception e) { /* ignored */ }
        // Outside the try, so the refresh indicator stops after success, after a non-1000 code and
        // after a swallowed parse failure.
        callback.activity.scrollView.onRefreshComplete();
    }
}
