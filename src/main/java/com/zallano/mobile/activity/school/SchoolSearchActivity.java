/*
 * Searches schools by keyword. The search button calls doSearch, the keyboard action goes to
 * SchoolSearchEditorActionListener, and triggerSearch lets other classes run the private doSearch.
 * doSearch posts the input text and passes the response to a SchoolSearchResponseHandler that
 * holds this activity. Results show through a ConsultAdapter over the shared schools list, taps go
 * to SchoolSearchItemClickListener, and onSearchFinished hides the keyboard. No request is made
 * when the page opens.
 */
package com.zallano.mobile.activity.school;

import android.content.Context;
import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import app.ui.BaseActivity;
import app.school.SchoolSearchRefreshListener;
import app.school.SchoolSearchEditorActionListener;
import app.school.SchoolSearchResponseHandler;
import app.school.SchoolSearchItemClickListener;
import app.cart.adapter.ConsultAdapter;
import app.net.ApiClient;
import app.social.AppPreferences;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.zallano.mobile.R;
import com.zallano.mobile.bean.ZsSchool;
import com.zallano.mobile.view.ExpandableHeightListView;
import com.zallano.mobile.view.PageEmptyView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @类说明 搜索学校
 */
public class SchoolSearchActivity extends BaseActivity implements View.OnClickListener {

    public Context context;
    
    public PullToRefreshScrollView refreshScrollView;
    
    public TextView searchButton;
    public EditText searchInput;
    public PageEmptyView emptyView;
    public ExpandableHeightListView resultListView;

    public ConsultAdapter adapter;
    
    /**
     * The adapter holds this same list object, so results must be written into it in place and the
     * adapter then notified.
     */
    public List<ZsSchool> schools = new ArrayList<ZsSchool>();
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_school_search);
        initViews();
    }

    /**
     * 初始化页面的控件
     */
    private void initViews() {
        context = this;
        AppPreferences.init(context);
        searchInput = (EditText) findViewById(R.id.et_search);
        searchButton = (TextView) findViewById(R.id.tv_search);
        emptyView = (PageEmptyView) findViewById(R.id.pg_view);
        refreshScrollView = (PullToRefreshScrollView) findViewById(R.id.scroll_wrap);
        resultListView = (ExpandableHeightListView) findViewById(R.id.list_view);
        resultListView.setExpanded(true);

        searchButton.setOnClickListener(this);
        // Only the pull-down gesture at the top is enabled, and SchoolSearchRefreshListener
        // receives this activity.
        refreshScrollView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        refreshScrollView.setOnRefreshListener(new SchoolSearchRefreshListener(this));

        adapter = new ConsultAdapter(context, schools);
        resultListView.setAdapter(adapter);
        resultListView.setOnItemClickListener(new SchoolSearchItemClickListener(this));

        searchInput.setOnEditorActionListener(new SchoolSearchEditorActionListener(this));
        // Focus goes to the input at once, so the user can type without tapping it first.
        searchInput.requestFocus();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_search:
                doSearch();
                break;
        }
    }

    /**
     * 发起搜索，加载数据
     */
    private void doSearch() {
        // Empty input sends nothing, but text made only of spaces is not empty and is sent
        // unchanged as the keyword.
        if (searchInput.getText().toString().equals("")) {
            return;
        }
        Map<String, String> params = new HashMap<String, String>();
        params.put("keyword", searchInput.getText().toString());
        new ApiClient(context).postUrl(params, "https://www.school-service.example/API/index.php?r=school/search", new SchoolSearchResponseHandler(this));
    }

    @Override
    public void onResume() {
        super.onResume();
    }
    
    /**
     * Static entry to the private doSearch, with the same empty-input check.
     */
    public static void triggerSearch(SchoolSearchActivity activity){
        activity.doSearch();
    }

    /**
     * 搜索完成，收起键盘
     */
    public void onSearchFinished() {
        // Hides the soft keyboard tied to the search input's window; flag 0 sets no extra hide
        // condition.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(searchInput.getWindowToken(), 0);
    }
}
