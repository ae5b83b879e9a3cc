/*
 * Parses the mall home response on the UI thread and refills the fragment's recommended products,
 * categories, brands, bargain card, hot search words and banners. All four lists are parsed before
 * any view is touched, so a missing list key aborts with the screen unchanged. Any exception is
 * swallowed, and the pull-to-refresh indicator is completed afterwards in every case.
 */
package app.fragment;

import android.view.View;

import com.zallano.mobile.bean.MallBanner;
import com.zallano.mobile.bean.MallBargain;
import com.zallano.mobile.bean.MallHomeCate;
import com.zallano.mobile.bean.MallIndexBrand;
import com.zallano.mobile.bean.ProductInfo;

import java.util.List;

import org.json.JSONObject;

import app.social.AppPreferences;
import app.util.JsonUtils;
import app.util.ToastUtil;

/***************************************************
 * ClassName: MallYoupinDataParser
 * Description: 商城首页接口-结果处理
 ***************************************************/
public class MallYoupinDataParser implements Runnable {

    // FIELDS
    public final MallYoupinCallback callback;
    public final String json;

    public MallYoupinDataParser(MallYoupinCallback callback, String json) {
        this.callback = callback;
        this.json = json;
    }

    // EVENT
    @Override
    public void run() {
        MallFragment fragment = callback.fragment;
        try {
            JSONObject jsonObj = new JSONObject(json);
            // return_code 1000 marks success; any other code toasts return_info and leaves every
            // section as it was.
            if (jsonObj.getInt("return_code") == 1000) {
                // data is read as text and parsed into its own JSONObject before the lists are
                // pulled out.
                JSONObject data = new JSONObject(jsonObj.getString("data"));
                List<ProductInfo> productInfoArray = JsonUtils.parseJsonList(data.getString("like_list"), new ProductInfo());
                List<MallBanner> mallBannerArray = JsonUtils.parseJsonList(data.getString("banner_list"), new MallBanner());
                List<MallHomeCate> mallHomeCateArray = JsonUtils.parseJsonList(data.getString("category_list"), new MallHomeCate());
                List<MallIndexBrand> brandArray = JsonUtils.parseJsonList(data.getString("brand_list"), new MallIndexBrand());
                // 推荐商品
                fragment.recProducts.clear();
                // Each list is cleared and refilled in place, so adapters holding these same list
                // objects show the new contents after notifyDataSetChanged.
                fragment.recProducts.addAll(productInfoArray);
                fragment.recAdapter.notifyDataSetChanged();
                // The recommend section is hidden when like_list parses to an empty list.
                fragment.recommendLayout.setVisibility(productInfoArray.size() > 0 ? View.VISIBLE : View.GONE);
                // 主页分类
                fragment.homeCates.clear();
                fragment.homeCates.addAll(mallHomeCateArray);
                fragment.cateListAdapter.notifyDataSetChanged();
                // 品牌专区
                fragment.brands.clear();
                fragment.brands.addAll(brandArray);
                fragment.brandAdapter.notifyDataSetChanged();
                // 砍价商品，没有时隐藏
                fragment.bargain = (MallBargain) JsonUtils.parseJson(data.getString("bargain_info"), new MallBargain());
                // The bargain card shows only when bargain_info parses to an object with a
                // positive pid; null or pid 0 hides it.
                if (fragment.bargain != null && fragment.bargain.getPid() > 0) {
                    fragment.bargainView.setBargain(fragment.bargain);
                    fragment.bargainView.setVisibility(View.VISIBLE);
                } else {
                    fragment.bargainView.setVisibility(View.GONE);
                }
                // 商城搜索热词
                AppPreferences.getInstance().setMallSearchHot(data.getString("hot_search"));
                // 轮播图
                MallFragment.updateBanners(fragment, mallBannerArray);
            } else {
                ToastUtil.showToast(fragment.context, jsonObj.getString("return_info"));
            }
        } catch (Exception e) { /* ignored */ }
        // Runs after success, server error or swallowed exception alike, so the spinner always
        // stops; a failure midway, such as a missing hot_search, leaves earlier sections updated
        // and the banners unchanged.
        fragment.scrollWrap.onRefreshComplete();
    }
}
