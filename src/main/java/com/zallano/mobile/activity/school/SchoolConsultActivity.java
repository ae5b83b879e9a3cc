/*
 * Shows a pull-to-refresh list of consult entries held as ZsSchool objects. onCreate builds the
 * views, binds ConsultAdapter to the consults list and sends one request. ConsultResponseHandler
 * receives the response, and reloadConsults lets outside code run the private fetch again. Unlike
 * the other list screens, fetching never clears the list or changes lastId; this class only reads
 * the cursor.
 */
package com.zallano.mobile.activity.school;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

import app.cart.adapter.ConsultAdapter;
import app.social.AppPreferences;
import app.net.ApiClient;
import app.net.ApiService;
import app.ui.BaseActivity;
import app.school.ConsultItemClickListener;
import app.school.ConsultRefreshListener;
import app.school.ConsultResponseHandler;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.zallano.mobile.R;
import com.zallano.mobile.bean.ZsSchool;
import com.zallano.mobile.view.ExpandableHeightListView;
import com.zallano.mobile.view.PageEmptyView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SchoolConsultActivity extends BaseActivity implements OnClickListener{
	public List<ZsSchool> consults = new ArrayList<ZsSchool>();
	public ConsultAdapter consultAdapter;
	public Context context;
	public PullToRefreshScrollView scrollView;
	public ExpandableHeightListView listView;
	public PageEmptyView emptyView;
	/**
	 * Paging cursor sent as last_id; it starts at 0 and nothing in this class changes it.
	 */
	public int lastId;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_school_consult);
		initViews();
		fetchConsults();
	}
	
	@Override
	public void onResume() {
		super.onResume();
	}
	
	private void initViews(){
		context = this;
		AppPreferences.init(context);
		emptyView = (PageEmptyView) findViewById(R.id.pg_view);
		scrollView = (PullToRefreshScrollView) findViewById(R.id.scroll_wrap);
		listView = (ExpandableHeightListView) findViewById(R.id.list_view);
		listView.setExpanded(true);
		scrollView.setMode(Mode.BOTH);
		// Both pull directions are enabled and handled by ConsultRefreshListener.
		scrollView.setOnRefreshListener(new ConsultRefreshListener(this));
		consultAdapter =new ConsultAdapter(context, consults);
		listView.setAdapter(consultAdapter);
		listView.setOnItemClickListener(new ConsultItemClickListener(this));
	}
	
	
	public void onClick(View v) {
		switch (v.getId()) {
		
		}
	}

	
	/**
	 * There is no flush step: existing items stay in consults, and lastId is sent as it stands,
	 * which is 0 on the first call.
	 */
	private void fetchConsults(){
		Map<String, String> params =new HashMap<String, String>();
		ApiService as = new ApiClient(context);
		params.put("last_id", lastId + "");
		as.postUrl(params, "https://www.schoolguide.example/API/index.php?r=consult/index", new ConsultResponseHandler(this));
	}
	
	/**
	 * Static wrapper that lets code outside this class repeat the private fetch.
	 */
	public static void reloadConsults(SchoolConsultActivity activity) {
		activity.fetchConsults();
	}
	
}
