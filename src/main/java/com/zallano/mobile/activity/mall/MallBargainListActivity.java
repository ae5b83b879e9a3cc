/*
 * Lists bargain items fetched from the server. onCreate builds the list and pull-down refresh,
 * then calls loadBargainList. MallBargainListRequestCallback receives the activity, so it can
 * reach the public bargains list, adapter and empty view. The refresh listener also receives the
 * activity and can reload through the same static method.
 */
package com.zallano.mobile.activity.mall;

import android.content.Context;
import android.os.Bundle;

import app.cart.adapter.MallBargainAdapter;
import app.mall.listener.MallBargainItemClickListener;
import app.mall.listener.MallBargainListRefreshListener;
import app.mall.listener.MallBargainListRequestCallback;
import app.net.ApiClient;
import app.net.ApiEndpoints;
import app.ui.BaseActivity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.zallano.mobile.R;
import com.zallano.mobile.bean.MallBargain;
import com.zallano.mobile.view.ExpandableHeightListView;
import com.zallano.mobile.view.PageEmptyView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 砍价商品列表，下拉刷新
 */
public class MallBargainListActivity extends BaseActivity {

    public Context context;
    /**
     * The adapter is built over this list in onCreate. It starts empty, so no rows appear until a
     * response arrives.
     */
    public List<MallBargain> bargains = new ArrayList<>();
    public MallBargainAdapter adapter;
    public PullToRefreshScrollView scrollView;
    public ExpandableHeightListView listView;
    public PageEmptyView emptyView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mall_bargain_list);
        context = this;
        emptyView = (PageEmptyView) findViewById(R.id.pg_view);
        listView = (ExpandableHeightListView) findViewById(R.id.lv_bargain);
        listView.setExpanded(true);
        adapter = new MallBargainAdapter(context, bargains);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new MallBargainItemClickListener(this));
        scrollView = (PullToRefreshScrollView) findViewById(R.id.scroll_wrap);
        // Only pulling from the start is enabled, since the request carries no paging parameter.
        scrollView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        scrollView.setOnRefreshListener(new MallBargainListRefreshListener(this));
        loadBargainList(this);
    }

    /**
     * 供监听与回调类调用
     */

    public static void loadBargainList(MallBargainListActivity activity) {
        // The request body is an empty map, so every load sends the same request.
        new ApiClient(activity.context).postUrl(new HashMap<String, String>(), ApiEndpoints.mallBargainList,
                new MallBargainListRequestCallback(activity));
    }
}
