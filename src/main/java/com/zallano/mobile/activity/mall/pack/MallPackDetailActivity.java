package com.zallano.mobile.activity.mall.pack;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.cart.adapter.MallPackAdapter;
import app.mall.pack.listener.MallPackDetailRefreshListener;
import app.mall.pack.listener.MallPackDetailRequestCallback;
import app.net.ApiClient;
import app.net.ApiEndpoints;
import app.ui.BaseActivity;
import app.util.ToastUtil;

import com.bumptech.glide.Glide;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.zallano.mobile.R;
import com.zallano.mobile.activity.mall.CartListActivity;
import com.zallano.mobile.bean.MallPack;
import com.zallano.mobile.bean.MallPackProduct;
import com.zallano.mobile.bean.ProductInfo;
import com.zallano.mobile.view.ExpandableHeightListView;
import com.zallano.mobile.view.price.PriceView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 热销礼包详情：礼包信息、礼包商品，未购买时可加入购物车
 */
public class MallPackDetailActivity extends BaseActivity implements View.OnClickListener {

    public Context context;
    public int productId;
    public ProductInfo productInfo;
    public MallPack packInfo;
    public int hasBuy;
    public List<MallPackProduct> packProducts = new ArrayList<>();
    public MallPackAdapter adapter;
    public PullToRefreshScrollView scrollView;
    public ExpandableHeightListView listView;
    public ImageView coverImage;
    public TextView titleText;
    public PriceView priceView;
    public TextView descText;
    public Button buyButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mall_pack_detail);
        initBase();
        context = this;
        productId = getIntent().getIntExtra("product_id", 0);
        coverImage = (ImageView) findViewById(R.id.iv_cover);
        titleText = (TextView) findViewById(R.id.tv_title);
        priceView = (PriceView) findViewById(R.id.pv_price);
        descText = (TextView) findViewById(R.id.tv_desc);
        buyButton = (Button) findViewById(R.id.btn_buy);
        buyButton.setOnClickListener(this);
        listView = (ExpandableHeightListView) findViewById(R.id.lv_product);
        listView.setExpanded(true);
        adapter = new MallPackAdapter(context, packProducts);
        listView.setAdapter(adapter);
        scrollView = (PullToRefreshScrollView) findViewById(R.id.scroll_wrap);
        scrollView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        scrollView.setOnRefreshListener(new MallPackDetailRefreshListener(this));
        loadPackDetail(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_buy && productInfo != null && hasBuy != 1) {
            CartListActivity.addToCart(productInfo);
            ToastUtil.showToast(context, "已加入购物车");
        }
    }

    /**
     * 供监听与回调类调用
     */

    public static void loadPackDetail(MallPackDetailActivity activity) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("product_id", String.valueOf(activity.productId));
        new ApiClient(activity.context).postUrl(params, ApiEndpoints.mallPackInfo,
                new MallPackDetailRequestCallback(activity));
    }

    //显示礼包信息与购买状态
    public static void showPackDetail(MallPackDetailActivity activity) {
        activity.titleText.setText(activity.packInfo.getTitle());
        activity.descText.setText(activity.packInfo.getDescription());
        activity.priceView.setPrice(activity.productInfo.getPrice(), 0);
        Glide.with(activity).load("http://static.mall.example/" + activity.packInfo.getCover_image()).into(activity.coverImage);
        if (activity.hasBuy == 1) {
            activity.buyButton.setText("已购买");
            activity.buyButton.setEnabled(false);
        } else {
            activity.buyButton.setText(R.string.mall_add_cart);
            activity.buyButton.setEnabled(true);
        }
    }
}
