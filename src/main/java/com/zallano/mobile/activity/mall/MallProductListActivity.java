/*
 * Shows a paged product list for one category, with the category picked from a grid panel that the
 * title opens and closes. onCreate reads cate_id into cid, builds the views, writes the category
 * name into the title and requests the next page. The refresh, item-click and request-callback
 * listener classes are given this activity and work through its public fields and the static
 * methods at the bottom. Nothing in this class resets page or products, so starting over or
 * switching category is up to those listener classes.
 */
package com.zallano.mobile.activity.mall;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.cart.adapter.CategoryGridAdapter;
import app.cart.adapter.ProductListAdapter;
import app.mall.listener.MallProductClickListener;
import app.mall.listener.MallProductListItemClickListener;
import app.mall.listener.MallProductListRefreshListener;
import app.mall.listener.MallProductListRequestCallback;
import app.net.ApiClient;
import app.net.ApiEndpoints;
import app.ui.BaseActivity;
import app.util.CategoryUtils;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.zallano.mobile.R;
import com.zallano.mobile.bean.MallCategory;
import com.zallano.mobile.bean.ProductInfo;
import com.zallano.mobile.view.ExpandGridView;
import com.zallano.mobile.view.ExpandableHeightListView;
import com.zallano.mobile.view.PageEmptyView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 商城商品列表：按分类（标题处展开分类面板）和关键字，按页加载
 */
public class MallProductListActivity extends BaseActivity implements View.OnClickListener {

    public Context context;
    public List<ProductInfo> products = new ArrayList<>();
    public ProductListAdapter adapter;
    public int page = 0;//已加载的页数
    /**
     * Sent as the keyword parameter on every request; this class never changes it from the empty
     * string.
     */
    public String keyword = "";
    /**
     * Category id from the cate_id extra, 0 when the extra is absent; it is both sent to the
     * server and matched against categories to pick the title.
     */
    public int cid;
    /**
     * Filled once in initViews and wrapped by categoryAdapter, so the grid and refreshCategoryView
     * read the same list.
     */
    public List<MallCategory> categories = new ArrayList<>();
    public CategoryGridAdapter categoryAdapter;
    public PullToRefreshScrollView scrollView;
    public ExpandableHeightListView listView;
    public ExpandGridView categoryGridView;
    public View categoryPanel;
    public TextView titleText;
    public PageEmptyView emptyView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mall_product_list);
        // cid must be read before refreshCategoryView and loadProducts run, and initViews must run
        // before both because they use titleText and categories.
        cid = getIntent().getIntExtra("cate_id", 0);
        initViews();
        refreshCategoryView(this);
        loadProducts(this);
    }

    private void initViews() {
        context = this;
        titleText = (TextView) findViewById(R.id.tv_title);
        titleText.setOnClickListener(this);
        emptyView = (PageEmptyView) findViewById(R.id.pg_view);
        listView = (ExpandableHeightListView) findViewById(R.id.lv_product);
        listView.setExpanded(true);
        adapter = new ProductListAdapter(context, products);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new MallProductClickListener(context, products));
        scrollView = (PullToRefreshScrollView) findViewById(R.id.scroll_wrap);
        // Mode BOTH lets the list be pulled from the top and from the bottom, and both gestures go
        // to MallProductListRefreshListener.
        scrollView.setMode(PullToRefreshBase.Mode.BOTH);
        scrollView.setOnRefreshListener(new MallProductListRefreshListener(this));
        categoryPanel = findViewById(R.id.ll_category_panel);
        categoryPanel.setOnClickListener(this);
        categoryGridView = (ExpandGridView) findViewById(R.id.gv_category);
        // The categories are added before the adapter is built on the same list, so the grid shows
        // them without a notify call.
        categories.addAll(CategoryUtils.getMallCategories());
        categoryAdapter = new CategoryGridAdapter(context, categories);
        categoryGridView.setAdapter(categoryAdapter);
        categoryGridView.setOnItemClickListener(new MallProductListItemClickListener(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_title:
                //展开或收起分类面板
                categoryPanel.setVisibility(categoryPanel.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            // A tap on the panel area that is not taken by a grid item, which has its own
            // listener, closes the panel.
            case R.id.ll_category_panel:
                hideCategoryPanel(this);
                break;
        }
    }

    /**
     * 供监听与回调类调用
     */

    //请求下一页商品
    public static void loadProducts(MallProductListActivity activity) {
        HashMap<String, String> params = new HashMap<String, String>();
        // page counts pages already loaded, so this always asks for the next one: with page 0 it
        // sends "1", after one page is loaded it sends "2". This method does not advance page
        // itself.
        params.put("page", String.valueOf(activity.page + 1));
        params.put("keyword", activity.keyword);
        params.put("cid", String.valueOf(activity.cid));
        new ApiClient(activity.context).postUrl(params, ApiEndpoints.mallProductList,
                new MallProductListRequestCallback(activity));
    }

    //标题显示当前分类
    public static void refreshCategoryView(MallProductListActivity activity) {
        String name = activity.getString(R.string.mall_all_products);
        // The loop does not stop at the first match, so if two categories share a cid the last
        // one's name wins; with no match the title keeps the all-products string.
        for (MallCategory category : activity.categories) {
            if (category.getCid() == activity.cid) {
                name = category.getName();
            }
        }
        // The trailing arrow marks the title as the control that opens the category panel.
        activity.titleText.setText(name + " ▼");
    }

    public static void hideCategoryPanel(MallProductListActivity activity) {
        activity.categoryPanel.setVisibility(View.GONE);
    }
}
