/*
 * Searches mall products by keyword, with hot search words shown as tappable chips until a search
 * runs. The chips come from a stored preference string, and each chip hands its word to
 * MallSearchHotClickListener. search resets paging and clears the results, then loadProducts posts
 * the page, keyword and a cid of 0 to the same product list endpoint that the category screen
 * uses. The refresh listener and request callback receive this activity and read or update its
 * public fields. A keyword extra in the starting intent fills the input and searches at once.
 */
package com.zallano.mobile.activity.mall;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.cart.adapter.ProductListAdapter;
import app.mall.listener.MallProductClickListener;
import app.mall.listener.MallSearchHotClickListener;
import app.mall.listener.MallSearchRefreshListener;
import app.mall.listener.MallSearchRequestCallback;
import app.net.ApiClient;
import app.net.ApiEndpoints;
import app.social.AppPreferences;
import app.ui.BaseActivity;
import app.util.CategoryUtils;
import app.util.ToastUtil;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.zallano.mobile.R;
import com.zallano.mobile.bean.ProductInfo;
import com.zallano.mobile.view.ExpandableHeightListView;
import com.zallano.mobile.view.PageEmptyView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 商城搜索：热门搜索词，按关键字搜索商品，按页加载
 */
public class MallSearchActivity extends BaseActivity implements View.OnClickListener {

    public Context context;
    public EditText searchInput;
    public View hotLayout;
    public LinearLayout hotWordsLayout;
    public List<ProductInfo> products = new ArrayList<>();
    public ProductListAdapter adapter;
    public int page = 0;//已加载的页数
    /**
     * Set only by search from the trimmed input, so paging through loadProducts keeps using the
     * last submitted search even if the input box has been edited since.
     */
    public String keyword = "";
    public PullToRefreshScrollView scrollView;
    public ExpandableHeightListView listView;
    public PageEmptyView emptyView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mall_search);
        initBase();
        initViews();
        String extraKeyword = getIntent().getStringExtra("keyword");
        // Without a non-empty keyword extra nothing is requested, and the screen opens on the hot
        // words with an empty list.
        if (extraKeyword != null && !extraKeyword.equals("")) {
            searchInput.setText(extraKeyword);
            search(this);
        }
    }

    private void initViews() {
        context = this;
        searchInput = (EditText) findViewById(R.id.et_search);
        findViewById(R.id.tv_search).setOnClickListener(this);
        hotLayout = findViewById(R.id.ll_hot);
        hotWordsLayout = (LinearLayout) findViewById(R.id.ll_hot_words);
        //热门搜索词，逗号分隔
        List<String> hotWords = CategoryUtils.format(AppPreferences.getInstance().getMallSearchHot());
        for (String word : hotWords) {
            TextView wordText = (TextView) getLayoutInflater().inflate(R.layout.item_mall_hot_word, hotWordsLayout, false);
            wordText.setText(word);
            wordText.setOnClickListener(new MallSearchHotClickListener(this, word));
            hotWordsLayout.addView(wordText);
        }
        hotLayout.setVisibility(hotWords.size() > 0 ? View.VISIBLE : View.GONE);
        emptyView = (PageEmptyView) findViewById(R.id.pg_view);
        listView = (ExpandableHeightListView) findViewById(R.id.lv_product);
        listView.setExpanded(true);
        adapter = new ProductListAdapter(context, products);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new MallProductClickListener(context, products));
        scrollView = (PullToRefreshScrollView) findViewById(R.id.scroll_wrap);
        // Mode BOTH sends pulls from the top and from the bottom to MallSearchRefreshListener.
        scrollView.setMode(PullToRefreshBase.Mode.BOTH);
        scrollView.setOnRefreshListener(new MallSearchRefreshListener(this));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_search) {
            search(this);
        }
    }

    /**
     * 供监听与回调类调用
     */

    //按输入框的关键字从第一页搜索
    public static void search(MallSearchActivity activity) {
        // Trimming makes input that is only spaces count as empty, and it is also the trimmed text
        // that becomes the keyword.
        String text = activity.searchInput.getText().toString().trim();
        if (text.equals("")) {
            ToastUtil.showToast(activity.context, "请输入搜索内容");
            return;
        }
        activity.keyword = text;
        // page goes back to 0 so loadProducts asks for page 1, and the list is cleared and
        // notified so old results vanish before the new ones arrive.
        activity.page = 0;
        activity.products.clear();
        activity.adapter.notifyDataSetChanged();
        // Once a search has run the hot words stay hidden; nothing in this class shows them again.
        activity.hotLayout.setVisibility(View.GONE);
        loadProducts(activity);
    }

    //请求下一页搜索结果
    public static void loadProducts(MallSearchActivity activity) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("page", String.valueOf(activity.page + 1));
        params.put("keyword", activity.keyword);
        // Unlike the category list screen, the cid parameter here is always "0".
        params.put("cid", "0");
        new ApiClient(activity.context).postUrl(params, ApiEndpoints.mallProductList,
                new MallSearchRequestCallback(activity));
    }
}
