/*
 * Shows one gift pack: its cover, title, description, price, a bought label and the list of
 * products it contains. onCreate reads product_id, finds the views, attaches a pull-down refresh
 * listener and posts product_id to the pack info endpoint with a MallPackDetailRequestCallback
 * that holds this activity. showPackDetail reads packInfo, productInfo and hasBuy, so all three
 * must be set before it is called. packProducts is the list that MallPackAdapter draws.
 */
package com.zallano.mobile.activity.mall.pack;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.cart.adapter.MallPackAdapter;
import app.mall.pack.listener.MallPackDetailRefreshListener;
import app.mall.pack.listener.MallPackDetailRequestCallback;
import app.net.ApiClient;
import app.net.ApiEndpoints;
import app.ui.BaseActivity;

import com.bumptech.glide.Glide;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.zallano.mobile.R;
import com.zallano.mobile.bean.MallPack;
import com.zallano.mobile.bean.MallPackProduct;
import com.zallano.mobile.bean.ProductInfo;
import com.zallano.mobile.view.ExpandableHeightListView;
import com.zallano.mobile.view.price.PriceView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 热销礼包详情：礼包信息、礼包商品与是否已购买
 */
public class MallPackDetailActivity extends BaseActivity {

    public Context context;
    /**
     * From the product_id extra, 0 when absent; it is the only parameter of the pack info request.
     */
    public int productId;
    public ProductInfo productInfo;
    public MallPack packInfo;
    /**
     * Only the value 1 shows the bought label; every other value hides it.
     */
    public int hasBuy;
    /**
     * Shared with the adapter, so code that changes it must notify the adapter before the list
     * updates.
     */
    public List<MallPackProduct> packProducts = new ArrayList<>();
    public MallPackAdapter adapter;
    public PullToRefreshScrollView scrollView;
    public ExpandableHeightListView listView;
    public ImageView coverImage;
    public TextView titleText;
    public PriceView priceView;
    public TextView descText;
    public TextView buyStateText;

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
        buyStateText = (TextView) findViewById(R.id.tv_buy_state);
        listView = (ExpandableHeightListView) findViewById(R.id.lv_product);
        listView.setExpanded(true);
        adapter = new MallPackAdapter(context, packProducts);
        listView.setAdapter(adapter);
        scrollView = (PullToRefreshScrollView) findViewById(R.id.scroll_wrap);
        // PULL_FROM_START allows only the pull-down gesture, so this screen reloads the pack and
        // has no paging.
        scrollView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        scrollView.setOnRefreshListener(new MallPackDetailRefreshListener(this));
        loadPackDetail(this);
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
        // The price comes from productInfo rather than packInfo, and the second price argument is
        // always 0 here.
        activity.priceView.setPrice(activity.productInfo.getPrice(), 0);
        // The cover URL is built by putting a fixed static host in front of the pack's cover_image
        // path, not through ImageUrls as the product detail screen does.
        Glide.with(activity).load("http://static.mall.example/" + activity.packInfo.getCover_image()).into(activity.coverImage);
        activity.buyStateText.setVisibility(activity.hasBuy == 1 ? View.VISIBLE : View.GONE);
    }
}
