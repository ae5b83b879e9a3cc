/*
 * Lists the user's saved addresses, lets the user add a new one, and deletes one through a server
 * request. The list is fetched again every time the screen resumes. Tapping add clears the shared
 * AppState.userAddress before opening AddressUpdateActivity, which reads a null address as a new
 * one. Listener and callback classes are built with this activity, and the static reloadAddresses
 * and removeAddress give them a way to reach the private request methods.
 */
package com.zallano.mobile.activity.my;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import app.client.core.ui.my.AddressClickListener;
import app.client.core.ui.my.AddressDeleteCallback;
import app.client.core.ui.my.AddressItemClickListener;
import app.client.core.ui.my.AddressListRequestCallback;
import app.client.core.ui.my.AddressLongClickListener;
import app.client.core.ui.my.AddressRefreshListener;
import app.client.core.adapter.AddressAdapter;
import app.config.AppState;
import app.net.ApiClient;
import app.net.ApiService;
import app.ui.BaseActivity;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.zallano.mobile.R;
import com.zallano.mobile.bean.UserAddress;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 地址列表，可以新建和删除
 */
public class AddressListActivity extends BaseActivity implements OnClickListener {
	public Context context;
	public PullToRefreshListView listView;
	public AddressAdapter adapter;
	public TextView addButton, titleView;
	public List<UserAddress> addresses = new ArrayList<UserAddress>();
	/**
	 * -1 stands for no selection; nothing in this class changes it.
	 */
	public int selectedIndex = -1;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_choose_address);
		initViews();
	}
	
	private void initViews() {
		context = this;
		titleView = (TextView) findViewById(R.id.tv_page_title);
		addButton = (TextView) findViewById(R.id.tv_add);
		titleView.setText("选择地址");
		addButton.setOnClickListener(this);
		listView = (PullToRefreshListView) findViewById(R.id.listView);
		adapter = new AddressAdapter(context, addresses);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new AddressClickListener(this));
		listView.setOnRefreshListener(new AddressRefreshListener(this));
		listView.setOnItemClickListener(new AddressItemClickListener(this));
		listView.getRefreshableView().setOnItemLongClickListener(new AddressLongClickListener(this));
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_add:
			// Clearing the shared address first makes AddressUpdateActivity open an empty form
			// titled for adding, instead of one prefilled with an earlier address.
			AppState.userAddress = null;
			startActivity(new Intent(context, AddressUpdateActivity.class));
			break;
		}
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// Loading here rather than in onCreate covers the first display and also refreshes the
		// list on returning from AddressUpdateActivity.
		loadAddresses();
	}
	
	public static void reloadAddresses(AddressListActivity activity) {
		activity.loadAddresses();
	}
	
	private void loadAddresses() {
		// The request body stays empty, so no filter parameter is sent from here.
		showLoading();
		Map<String, String> data = new HashMap<String, String>();
		ApiService apiClient = new ApiClient(this);
		apiClient.postUrl(data, "https://www.appserver.example/API/index.php?r=location/addressList", new AddressListRequestCallback(this));
	}
	
	/**
	 * Static entry taking the id of the address to delete; the server's answer goes to
	 * AddressDeleteCallback.
	 */
	public static void removeAddress(AddressListActivity activity, int aid) {
		activity.deleteAddress(aid);
	}
	
	private void deleteAddress(int aid) {
		// Shows a "Deleting..." progress message while the request runs.
		showProgress("删除中....");
		Map<String, String> data = new HashMap<String, String>();
		// The id goes as decimal text, e.g. 12 is sent as "12".
		data.put("aid", aid + "");
		ApiService apiClient = new ApiClient(this);
		apiClient.postUrl(data, "https://www.appserver.example/API/index.php?r=location/addressDelete", new AddressDeleteCallback(this));
	}
}
