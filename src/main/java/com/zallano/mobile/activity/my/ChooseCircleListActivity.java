/*
 * Lets the user pick a circle from the list fetched for the district id in the intent, and returns
 * the choice to the caller. loadCircles posts that district id, and CircleListRequestCallback
 * handles the reply. The refresh, item click and enter listeners are built with this activity. The
 * static reloadCircles and finishWithCircle let those outside classes reach the private loader and
 * the result method. setResultAndFinish puts the circle together with the current cityName and
 * cityCode into a RESULT_OK intent and closes the screen.
 */
package com.zallano.mobile.activity.my;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.client.core.adapter.CircleAdapter;
import app.net.ApiClient;
import app.net.ApiService;
import app.ui.BaseActivity;
import app.client.core.ui.my.CircleItemClickListener;
import app.client.core.ui.my.CircleListRequestCallback;
import app.client.core.ui.my.CircleRefreshListener;
import app.client.core.ui.my.EnterClickListener;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.zallano.mobile.R;
import com.zallano.mobile.bean.ZsCircle;
import com.zallano.mobile.view.ExpandableHeightListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChooseCircleListActivity extends BaseActivity {
	public Context context;
	public ExpandableHeightListView circleList;
	public List<ZsCircle> circles = new ArrayList<ZsCircle>();
	public CircleAdapter adapter;
	public LinearLayout emptyLayout;
	public PullToRefreshScrollView scrollView;
	/**
	 * Both start empty and are never set inside this class, so the result carries empty strings
	 * unless other code fills them first.
	 */
	public String cityCode = "", cityName = "";
	public TextView titleView;
	public TextView enterButton, emptyText;
	/**
	 * Read from the district_id extra; it is 0 when the caller sends none.
	 */
	public int districtId = 0;
	/**
	 * Set from the is_from_update extra, but never read in this class.
	 */
	public boolean fromUpdate;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_choose_circle_list);
		initViews();
		
		loadCircles();
	}
	
	private void initViews() {
		context = this;
		districtId = getIntent().getIntExtra("district_id", 0);
		fromUpdate = getIntent().getBooleanExtra("is_from_update", false);
		titleView = (TextView) findViewById(R.id.tv_page_title);
		emptyLayout = (LinearLayout) findViewById(R.id.ll_empty);
		emptyText = (TextView) findViewById(R.id.tv_empty);
		titleView.setText("选择所在/相关中学");
		scrollView = (PullToRefreshScrollView) findViewById(R.id.scroll_wrap);
		// Only the pull from the top is enabled, so the gesture reloads the list but never pages.
		scrollView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		scrollView.setOnRefreshListener(new CircleRefreshListener(this));
		circleList = (ExpandableHeightListView) findViewById(R.id.lv_circle);
		circleList.setExpanded(true);
		adapter = new CircleAdapter(context, circles);
		circleList.setAdapter(adapter);
		circleList.setOnItemClickListener(new CircleItemClickListener(this));
		enterButton = (TextView) findViewById(R.id.btn_enter);
		enterButton.setOnClickListener(new EnterClickListener(this));
	}	
	
	public static void reloadCircles(ChooseCircleListActivity activity) {
		activity.loadCircles();
	}

	private void loadCircles() {
		showProgress(getString(R.string.loading));
		Map<String, String> data = new HashMap<String, String>();
		// Sent as decimal text, e.g. "0" when no district extra was given.
		data.put("district_id", districtId + "");
		ApiService apiClient = new ApiClient(this);
		apiClient.postUrl(data, "https://www.appserver.example/API/index.php?r=circle/index", new CircleListRequestCallback(this));
	}
	
	public static void finishWithCircle(ChooseCircleListActivity activity, int circleId, String circleName) {
		activity.setResultAndFinish(circleId, circleName);
	}
	
	private void setResultAndFinish(int circleId, String circleName) {
		Intent data = new Intent();
		data.putExtra("circle_id", circleId);
		data.putExtra("circle_name", circleName);
		data.putExtra("city_name", cityName);
		data.putExtra("city_code", cityCode);
		// The caller's onActivityResult gets circle_id, circle_name, city_name and city_code
		// together with RESULT_OK.
		setResult(Activity.RESULT_OK, data);
		finish();
	}
}
