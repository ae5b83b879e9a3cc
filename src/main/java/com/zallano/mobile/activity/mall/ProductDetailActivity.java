/*
 * Loads one product by the pid extra and fills the detail views with it. onCreate reads pid, finds
 * the views and posts pid to the product info endpoint with a ProductDetailRequestCallback that
 * holds this activity. showProduct reads productInfo, so that field must be set before it is
 * called; it then fills the name, the normal and member prices, the sold count, the recommendation
 * text and the cover image.
 */
package com.zallano.mobile.activity.mall;

import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import app.mall.listener.ProductDetailRequestCallback;
import app.net.ApiClient;
import app.net.ApiEndpoints;
import app.ui.BaseActivity;
import app.util.ImageUrls;
import app.util.ToastUtil;

import com.bumptech.glide.Glide;
import com.zallano.mobile.R;
import com.zallano.mobile.bean.ProductInfo;
import com.zallano.mobile.view.price.MemberPriceView;

import java.util.HashMap;

/**
 * 商品详情：图片、名称、价格、销量、推荐语
 */
public class ProductDetailActivity extends BaseActivity {

    public Context context;
    public int pid;
    public ProductInfo productInfo;
    public ImageView coverImage;
    public TextView nameText;
    public MemberPriceView priceView;
    public TextView sellNumText;
    public TextView descText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_detail);
        // pid is 0 when the extra is absent; ProductInfoActivity rewrites this extra before this
        // line runs.
        pid = getIntent().getIntExtra("pid", 0);
        initBase();
        initViews();
        loadProduct(this);
    }

    private void initViews() {
        context = this;
        coverImage = (ImageView) findViewById(R.id.iv_cover);
        ToastUtil.setImageRatio(context, coverImage, 1, 1.0);
        nameText = (TextView) findViewById(R.id.tv_name);
        priceView = (MemberPriceView) findViewById(R.id.mp_price);
        sellNumText = (TextView) findViewById(R.id.tv_sell_num);
        descText = (TextView) findViewById(R.id.tv_desc);
    }

    /**
     * 供监听与回调类调用
     */

    public static void loadProduct(ProductDetailActivity activity) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("pid", String.valueOf(activity.pid));
        new ApiClient(activity.context).postUrl(params, ApiEndpoints.productInfo,
                new ProductDetailRequestCallback(activity));
    }

    public static void showProduct(ProductDetailActivity activity) {
        ProductInfo product = activity.productInfo;
        // productInfo must be non-null here, as every line below reads from it.
        activity.nameText.setText(product.getName());
        activity.priceView.setPrice(product.getPrice(), product.getPrice_member());
        // The sold count is shown after a fixed "sold" label, for example 12 becomes "已售12".
        activity.sellNumText.setText("已售" + product.getSell_num());
        activity.descText.setText(product.getRecommend_desc());
        // Glide.with(activity) ties the image load to this activity's lifecycle, and the cover
        // path goes through ImageUrls.getRawUrl to become a loadable URL.
        Glide.with(activity).load(ImageUrls.getRawUrl(product.getCover_image())).into(activity.coverImage);
    }
}
