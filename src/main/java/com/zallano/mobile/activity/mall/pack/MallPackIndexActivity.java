/*
 * Lists the gift packs under a top description text, with pull-down refresh. onCreate finds the
 * views, binds MallPackListAdapter to the packs list, attaches the item-click and refresh
 * listeners and requests the list at once. MallPackIndexRequestCallback and the listeners receive
 * this activity and use its public fields. No paging is done: each request asks for the whole
 * list.
 */
package com.zallano.mobile.activity.mall.pack;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import app.cart.adapter.MallPackListAdapter;
import app.mall.pack.listener.MallPackIndexItemClickListener;
import app.mall.pack.listener.MallPackIndexRefreshListener;
import app.mall.pack.listener.MallPackIndexRequestCallback;
import app.net.ApiClient;
import app.net.ApiEndpoints;
import app.ui.BaseActivity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.zallano.mobile.R;
import com.zallano.mobile.bean.MallPack;
import com.zallano.mobile.view.ExpandableHeightListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 热销礼包：顶部说明与礼包列表，下拉刷新
 */
public class MallPackIndexActivity extends BaseActivity {

    public Context context;
    /**
     * Shared with the adapter, so code that changes it must notify the adapter before the list
     * updates.
     */
    public List<MallPack> packs = new ArrayList<>();
    public MallPackListAdapter adapter;
    public TextView topDescText;
    public PullToRefreshScrollView scrollView;
    public ExpandableHeightListView listView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mall_pack_index);
        context = this;
        topDescText = (TextView) findViewById(R.id.tv_top_des);
        listView = (ExpandableHeightListView) findViewById(R.id.lv_pack);
        listView.setExpanded(true);
        adapter = new MallPackListAdapter(context, packs);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new MallPackIndexItemClickListener(this));
        scrollView = (PullToRefreshScrollView) findViewById(R.id.scroll_wrap);
        // Only the pull-down gesture is enabled, matching a request that has no page parameter.
        scrollView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        scrollView.setOnRefreshListener(new MallPackIndexRefreshListener(this));
        loadPackList(this);
    }

    /**
     * 供监听与回调类调用
     */

    public static void loadPackList(MallPackIndexActivity activity) {
        // The request sends an empty parameter map; the method is static and public so the refresh
        // listener and callback classes can reissue it.
        new ApiClient(activity.context).postUrl(new HashMap<String, String>(), ApiEndpoints.mallPackIndex,
                new MallPackIndexRequestCallback(activity));
    }
}
