package com.zallano.mobile.activity.mall;

import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import app.mall.listener.ProductInfoRequestCallback;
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
 * 购物车中商品的信息：extra id 为商品 pid
 */
public class ProductInfoActivity extends BaseActivity {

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
        setContentView(R.layout.activity_product_info);
        context = this;
        pid = getIntent().getIntExtra("id", 0);
        coverImage = (ImageView) findViewById(R.id.iv_cover);
        ToastUtil.setImageRatio(context, coverImage, 1, 1.0);
        nameText = (TextView) findViewById(R.id.tv_name);
        priceView = (MemberPriceView) findViewById(R.id.mp_price);
        sellNumText = (TextView) findViewById(R.id.tv_sell_num);
        descText = (TextView) findViewById(R.id.tv_desc);
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("pid", String.valueOf(pid));
        new ApiClient(context).postUrl(params, ApiEndpoints.productInfo, new ProductInfoRequestCallback(this));
    }

    /**
     * 供监听与回调类调用
     */

    public static void showProduct(ProductInfoActivity activity) {
        ProductInfo product = activity.productInfo;
        activity.nameText.setText(product.getName());
        activity.priceView.setPrice(product.getPrice(), product.getPrice_member());
        activity.sellNumText.setText("已售" + product.getSell_num());
        activity.descText.setText(product.getRecommend_desc());
        Glide.with(activity).load(ImageUrls.getRawUrl(product.getCover_image())).into(activity.coverImage);
    }
}
