/*
 * Lists the districts under the parent id given in the intent, and returns the chosen one to the
 * caller, such as AddressUpdateActivity. requestDistricts posts parent_id and all_city. The
 * request callback, the item click listener and the refresh listener are all built with this
 * activity. The static reloadDistricts and returnSelection let them reach the private loader and
 * the result method. The result fields start empty or 0 and are only written outside this class,
 * so they must be set before returnSelection is called.
 */
package com.zallano.mobile.activity.my;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import app.client.core.adapter.DistrictAdapter;
import app.net.ApiClient;
import app.net.ApiService;
import app.ui.BaseActivity;
import app.client.core.ui.my.DistrictItemClickListener;
import app.client.core.ui.my.DistrictRefreshListener;
import app.client.core.ui.my.DistrictRequestCallback;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.zallano.mobile.R;
import com.zallano.mobile.bean.DistrictItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 地区选择，按上级地区加载列表
 */
public class ChooseDistrictActivity extends BaseActivity {
	public Context context;
	public PullToRefreshListView listView;
	public List<DistrictItem> districts = new ArrayList<DistrictItem>();
	public DistrictAdapter adapter;
	/**
	 * parentId comes from the parent_id extra and is 0 when it is missing. districtId is only
	 * returned in the result.
	 */
	public int parentId = 0, districtId = 0;
	public String districtName = "", districtCode = "", cityCode = "";
	public TextView titleView;
	/**
	 * Read from the is_city extra but never used in this class.
	 */
	public boolean isCity;
	/**
	 * Passed straight to the request as all_city; 0 when the extra is missing.
	 */
	public int allCity = 0;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_choose_district);
		initViews();
		requestDistricts();
	}
	
	private void initViews() {
		context = this;
		parentId = getIntent().getIntExtra("parent_id", 0);
		isCity = getIntent().getBooleanExtra("is_city", false);
		allCity = getIntent().getIntExtra("all_city", 0);
		titleView = (TextView) findViewById(R.id.tv_page_title);
		titleView.setText("选择地区");
		listView = (PullToRefreshListView) findViewById(R.id.listView);
		adapter = new DistrictAdapter(context, districts);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new DistrictItemClickListener(this));
		listView.setOnRefreshListener(new DistrictRefreshListener(this));
	}
	
	public static void reloadDistricts(ChooseDistrictActivity activity) {
		activity.requestDistricts();
	}
	
	public static void returnSelection(ChooseDistrictActivity activity) {
		activity.setResultAndFinish();
	}
	
	private void requestDistricts() {
		showProgress(getString(R.string.loading));
		Map<String, String> data = new HashMap<String, String>();
		// String.valueOf gives plain decimal text, so a missing parent id sends "0".
		data.put("parent_id", String.valueOf(parentId));
		data.put("all_city", String.valueOf(allCity));
		ApiService apiClient = new ApiClient(this);
		apiClient.postUrl(data, "https://www.appserver.example/API/index.php?r=location/districtList", new DistrictRequestCallback(this));
	}
	
	private void setResultAndFinish() {
		Intent data = new Intent();
		// These extra names match the ones AddressUpdateActivity reads in onActivityResult.
		// district_id is returned as well, though that screen does not read it.
		data.putExtra("district_code", districtCode);
		data.putExtra("city_code", cityCode);
		data.putExtra("district_name", districtName);
		data.putExtra("district_id", districtId);
		setResult(Activity.RESULT_OK, data);
		finish();
	}
}
