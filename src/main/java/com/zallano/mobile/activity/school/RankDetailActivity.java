/*
 * Shows one ranking, chosen by the rank_id and rank_type extras, with its title, description and a
 * list. onCreate builds the views and sends one request, whose endpoint depends on the rank type.
 * RankResponseHandler receives the response. The public rank, schools and professions fields,
 * together with the two static helpers, let that handler and the refresh listener store results
 * and call the private request and binding methods. bindRankViews reads rank, so it may only run
 * after rank has been assigned.
 */
package com.zallano.mobile.activity.school;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import app.social.AppPreferences;
import app.net.ApiClient;
import app.net.ApiService;
import app.ui.BaseActivity;
import app.school.RankDetailItemClickListener;
import app.school.RankDetailRefreshListener;
import app.school.RankResponseHandler;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.zallano.mobile.R;
import com.zallano.mobile.bean.ZsRank;
import com.zallano.mobile.bean.ZsSchool;
import com.zallano.mobile.bean.ZsSchoolProfession;
import com.zallano.mobile.view.ExpandableHeightListView;
import com.zallano.mobile.view.PageEmptyView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RankDetailActivity extends BaseActivity implements OnClickListener{
	public List<ZsSchool> schools = new ArrayList<ZsSchool>();
	public List<ZsSchoolProfession> professions = new ArrayList<ZsSchoolProfession>();
	public Context context;
	public PullToRefreshScrollView scrollView;
	public ExpandableHeightListView listView;
	public PageEmptyView emptyView;
	public TextView titleView;
	public TextView descView;
	/**
	 * From the "rank_id" extra, 0 when absent; sent as rank_id.
	 */
	public int rankId;
	public ZsRank rank;
	/**
	 * A value of 1 picks the profession endpoint; any other value, including the default 0, picks
	 * the school endpoint.
	 */
	public int rankType;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_rank_detail);
		initViews();
		requestRankData();
	}
	
	@Override
	public void onResume() {
		super.onResume();
	}
	
	private void initViews(){
		context = this;
		rankId = getIntent().getIntExtra("rank_id", 0);
		rankType = getIntent().getIntExtra("rank_type", 0);
		AppPreferences.init(context);
		titleView = (TextView) findViewById(R.id.tv_title);
		descView = (TextView) findViewById(R.id.tv_des);
		emptyView = (PageEmptyView) findViewById(R.id.pg_view);
		scrollView = (PullToRefreshScrollView) findViewById(R.id.scroll_wrap);
		listView = (ExpandableHeightListView) findViewById(R.id.list_view);
		listView.setExpanded(true);
		// Both pull directions are enabled and handled by RankDetailRefreshListener.
		scrollView.setMode(Mode.BOTH);
		scrollView.setOnRefreshListener(new RankDetailRefreshListener(this));
		listView.setOnItemClickListener(new RankDetailItemClickListener(this));
	}
	
	public void onClick(View v) {
		switch (v.getId()) {
		
		}
	}

	private void requestRankData() {
		Map<String, String> params = new HashMap<String, String>();
		// For example, rank 5 sends rank_id "5". There is no paging cursor, so every call asks for
		// the same ranking.
		params.put("rank_id", rankId + "");
		ApiService as = new ApiClient(context);
		String url;
		// rank type 1 is a profession ranking, anything else a school ranking
		if (rankType==1){
			url = "https://www.schoolguide.example/API/index.php?r=profession/rank";
		}else{
			url = "https://www.schoolguide.example/API/index.php?r=school/rank";
		}
		as.postUrl(params, url, new RankResponseHandler(this));
	}

	/**
	 * Dereferences rank, so calling this before rank is assigned throws a NullPointerException.
	 */
	private void bindRankViews() {
		titleView.setText(rank.getName());
		descView.setText(rank.getDescription());
	}
	
	/**
	 * Static wrapper that lets outside code repeat the private request.
	 */
	public static void reloadRankData(RankDetailActivity ctx) {
		ctx.requestRankData();
	}
	
	/**
	 * Static wrapper that lets outside code fill the title and description once rank is set.
	 */
	public static void refreshRankViews(RankDetailActivity ctx) {
		ctx.bindRankViews();
	}

}
