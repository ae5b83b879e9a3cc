/*
 * Builds the mall home page: a banner carousel, a category list and a grid of liked products.
 * onCreate sets up the views and calls loadMallIndex, and MallIndexRequestCallback receives the
 * activity. productList, likeProducts and categories are public fields that back the banner
 * clicks, the grid and the category list. The refresh listener also receives the activity, and the
 * search bar opens MallSearchActivity.
 */
package com.zallano.mobile.activity.mall;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.cart.adapter.CategoryListAdapter;
import app.cart.adapter.ProductGridAdapter;
import app.mall.listener.MallIndexProductClickListener;
import app.mall.listener.MallIndexRefreshListener;
import app.mall.listener.MallIndexRequestCallback;
import app.mall.listener.MallProductClickListener;
import app.net.ApiClient;
import app.net.ApiEndpoints;
import app.social.BannerImageLoader;
import app.ui.BaseActivity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.youth.banner.Banner;
import com.zallano.mobile.R;
import com.zallano.mobile.bean.MallBanner;
import com.zallano.mobile.bean.MallHomeCate;
import com.zallano.mobile.bean.ProductInfo;
import com.zallano.mobile.view.ExpandGridView;
import com.zallano.mobile.view.ExpandableHeightListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 商城首页：轮播图、分类板块、大家都喜欢
 */
public class MallIndexActivity extends BaseActivity implements View.OnClickListener {

    public Context context;
    public Banner banner;
    public List<MallBanner> productList = new ArrayList<>();//轮播图对应的商品
    public List<ProductInfo> likeProducts = new ArrayList<>();
    public ProductGridAdapter likeAdapter;
    public View likeLayout;
    public ExpandGridView likeGridView;
    public List<MallHomeCate> categories = new ArrayList<>();
    public CategoryListAdapter categoryAdapter;
    public View categoryLayout;
    public ExpandableHeightListView categoryListView;
    public PullToRefreshScrollView scrollView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mall_index);
        initBase();
        initViews();
        loadMallIndex(this);
    }

    private void initViews() {
        context = this;
        banner = (Banner) findViewById(R.id.wg_banner);
        likeLayout = findViewById(R.id.ll_like);
        likeGridView = (ExpandGridView) findViewById(R.id.gv_like);
        // The same likeProducts list is passed to both the adapter and the click listener, so
        // display and taps work from one list.
        likeAdapter = new ProductGridAdapter(context, likeProducts, 2);
        likeGridView.setAdapter(likeAdapter);
        likeGridView.setOnItemClickListener(new MallProductClickListener(context, likeProducts));
        categoryLayout = findViewById(R.id.ll_category);
        categoryListView = (ExpandableHeightListView) findViewById(R.id.lv_cate);
        categoryListView.setExpanded(true);
        categoryAdapter = new CategoryListAdapter(context, categories);
        categoryListView.setAdapter(categoryAdapter);
        scrollView = (PullToRefreshScrollView) findViewById(R.id.scroll_wrap);
        // Only pulling from the start is enabled, since the index request carries no paging
        // parameter.
        scrollView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        scrollView.setOnRefreshListener(new MallIndexRefreshListener(this));
        findViewById(R.id.rl_search).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.rl_search) {
            startActivity(new Intent(context, MallSearchActivity.class));
        }
    }

    /**
     * 供监听与回调类调用
     */

    //请求商城首页数据
    public static void loadMallIndex(MallIndexActivity activity) {
        new ApiClient(activity.context).postUrl(new HashMap<String, String>(), ApiEndpoints.mallIndex,
                new MallIndexRequestCallback(activity));
    }

    //设置轮播图，点击位置对应 productList
    public static void updateBanners(MallIndexActivity activity, List<MallBanner> banners) {
        // productList is refilled before the empty check. With no banners it becomes empty and the
        // banner is hidden, so no items from an earlier load remain.
        activity.productList.clear();
        activity.productList.addAll(banners);
        if (banners.size() == 0) {
            activity.banner.setVisibility(View.GONE);
            return;
        }
        List<String> images = new ArrayList<String>();
        // Images are added in banner order, so image position i matches productList item i for the
        // click listener.
        for (MallBanner mallBanner : banners) {
            images.add(mallBanner.getImg_url());
        }
        activity.banner.setVisibility(View.VISIBLE);
        // The banner is made visible again before starting, because an earlier empty response may
        // have hidden it.
        activity.banner.setImages(images)
                .setImageLoader(new BannerImageLoader())
                .setOnBannerClickListener(new MallIndexProductClickListener(activity))
                .start();
    }
}
