/*
 * Shows a content page identified either by id or by mark. initViews reads page_id, page_mark and
 * page_name from the intent and sets up the title, the pull-to-refresh scroll view and the
 * expanded list. loadDetail posts the request, and PageDetailCallback handles the reply. The class
 * uses the same layout and adapter type as NodeDetailActivity, and listeners reload the page
 * through invokeLoadDetail.
 */
package com.zallano.mobile.activity.common;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import app.activity.listener.PageDetailRefreshListener;
import app.activity.listener.PageDetailItemClickListener;
import app.activity.listener.PageDetailCallback;
import app.ui.BaseActivity;
import app.cart.adapter.NodeDetailAdapter;
import app.net.ApiClient;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.zallano.mobile.R;
import com.zallano.mobile.bean.NodeDetail;
import com.zallano.mobile.view.ExpandableHeightListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PageDetailActivity extends BaseActivity {

	public Context context;

	public int pageId;// 页面id
	public String pageMark;// 页面标记
	public String pageName;// 页面名称

	public ExpandableHeightListView listView;
	public NodeDetailAdapter adapter;
	public List<NodeDetail> pages = new ArrayList<NodeDetail>();
	public PullToRefreshScrollView scrollView;
	public TextView titleView;

	// 供监听器类重新载入数据
	public static void invokeLoadDetail(PageDetailActivity activity) {
		// A static entry point that lets listener classes reload the page, since loadDetail is
		// private.
		activity.loadDetail();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_page_detail);

		initViews();

		// 载入数据
		loadDetail();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	private void initViews() {
		context = this;

		// A missing page_id defaults to 0, which makes loadDetail send page_mark instead.
		pageId = getIntent().getIntExtra("page_id", 0);
		pageMark = getIntent().getStringExtra("page_mark");
		pageName = getIntent().getStringExtra("page_name");

		scrollView = (PullToRefreshScrollView) findViewById(R.id.scroll_wrap);
		// Only pulling down from the top triggers a refresh.
		scrollView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		scrollView
				.setOnRefreshListener(new PageDetailRefreshListener(this));

		// 初始化标题
		titleView = (TextView) findViewById(R.id.tv_title);
		titleView.setText(pageName);

		// 初始化列表
		listView = (ExpandableHeightListView) findViewById(R.id.lv_know);
		listView.setExpanded(true);// 展开可变高度的listview

		adapter = new NodeDetailAdapter(context, pages, this);
		listView.setAdapter(adapter);

		// listview的项目点击事件
		listView.setOnItemClickListener(new PageDetailItemClickListener(this));
	}

	/**
	 * 请求页面数据
	 */
	private void loadDetail() {
		HashMap<String, String> params = new HashMap<String, String>();
		// A positive id takes precedence. For example, page_id 7 sends only page_id, while 0 sends
		// page_mark as the intent supplied it.
		if (pageId > 0) {
			params.put("page_id", "" + pageId);
		} else {
			params.put("page_mark", pageMark);
		}

		// Both cases post to the same page info endpoint.
		String url = "https://www.service-host.example/API/index.php?r=pageInfo/index";

		new ApiClient(context).postUrl(params, url, new PageDetailCallback(this));
	}
}
