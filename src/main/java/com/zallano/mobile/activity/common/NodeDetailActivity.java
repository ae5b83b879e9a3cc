/*
 * Shows the detail list for one node chosen by the caller. initViews reads node_id, node_type and
 * page_name from the intent, sets the title, and wires up a pull-to-refresh scroll view and an
 * expanded list. loadDetail then posts the request, choosing the endpoint by node type, and passes
 * the reply to NodeDetailCallback. Listener classes reload the data through the static
 * invokeLoadDetail.
 */
package com.zallano.mobile.activity.common;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import app.activity.listener.NodeDetailRefreshListener;
import app.activity.listener.NodeDetailItemClickListener;
import app.activity.listener.NodeDetailCallback;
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

public class NodeDetailActivity extends BaseActivity {

	public Context context;

	public int nodeId;// 节点id
	public int nodeType;// 节点类型

	public ExpandableHeightListView listView;
	public NodeDetailAdapter adapter;
	/**
	 * The adapter is constructed with this list and with this activity.
	 */
	public List<NodeDetail> nodes = new ArrayList<NodeDetail>();
	public PullToRefreshScrollView scrollView;
	public String pageName;
	public TextView titleView;

	// 供监听器类重新载入数据
	public static void invokeLoadDetail(NodeDetailActivity activity) {
		// A static wrapper so that listener classes in another package can call the private
		// loadDetail.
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

		// Missing extras default to 0, which selects the page detail endpoint in loadDetail.
		nodeId = getIntent().getIntExtra("node_id", 0);
		nodeType = getIntent().getIntExtra("node_type", 0);
		pageName = getIntent().getStringExtra("page_name");

		scrollView = (PullToRefreshScrollView) findViewById(R.id.scroll_wrap);
		// Only pulling down from the top triggers a refresh.
		scrollView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		scrollView
				.setOnRefreshListener(new NodeDetailRefreshListener(this));

		// 初始化标题
		titleView = (TextView) findViewById(R.id.tv_title);
		titleView.setText(pageName);

		// 初始化列表
		listView = (ExpandableHeightListView) findViewById(R.id.lv_know);
		// Expanded mode lets the list take its full height inside the scroll view.
		listView.setExpanded(true);// 展开可变高度的listview

		adapter = new NodeDetailAdapter(context, nodes, this);
		listView.setAdapter(adapter);

		// listview的项目点击事件
		listView.setOnItemClickListener(new NodeDetailItemClickListener(this));
	}

	/**
	 * 请求详情数据
	 */
	private void loadDetail() {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("node_type", "" + nodeType);
		params.put("node_id", "" + nodeId);

		String url;
		// Type 2 posts to the profession description endpoint and also sends profession_id equal
		// to node_id. Any other type, including the default 0, uses the page detail endpoint. Both
		// requests send node_type and node_id.
		if (nodeType == 2) {// 岗位
			url = "https://www.service-host.example/API/index.php?r=profession/description";
			params.put("profession_id", "" + nodeId);
		} else {
			url = "https://www.service-host.example/API/index.php?r=pageInfo/detail";
		}

		new ApiClient(context).postUrl(params, url, new NodeDetailCallback(this));
	}
}
