/*
 * Shows the user's blacklist in a pull-to-refresh list that pages by id. userBlacks is the same
 * list object given to UserBlackAdapter, so anything that adds to it must then notify the adapter.
 * loadList(true) clears the list and resets lastId to 0; loadList(false) keeps both and requests
 * entries after lastId. onCreate calls initViews before loadList because loadList uses the
 * adapter.
 */
package com.zallano.mobile.activity.setting;

import android.content.Context;
import android.os.Bundle;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import app.blacklist.BlackListCallback;
import app.blacklist.BlackListItemClickListener;
import app.blacklist.BlackListRefreshListener;
import app.client.core.adapter.UserBlackAdapter;
import app.net.ApiClient;
import app.ui.BaseActivity;

import com.zallano.mobile.R;
import com.zallano.mobile.bean.UserBlack;
import com.zallano.mobile.view.PageEmptyView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 黑名单列表
 *
 */
public class UserBlackListActivity extends BaseActivity{

	public Context context;
	public PullToRefreshListView pullListView;
	public PageEmptyView emptyView;
	public UserBlackAdapter adapter;
	/**
	 * Paging cursor sent as "last_id". This class only resets it to 0 and never advances it.
	 */
	public int lastId;
	public int parentId;
	public List<UserBlack> userBlacks = new ArrayList<UserBlack>();

	/**
	 * Public static entry point to the private loadList for a class holding this activity.
	 */
	public static void callLoadList(UserBlackListActivity activity, boolean refresh) {
		activity.loadList(refresh);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_user_black);

		initViews();
		loadList(true);
	}

	private void loadList(boolean refresh) {

		if (refresh) {
			// Clearing and notifying before the request makes the old rows disappear at once.
			userBlacks.clear();
			adapter.notifyDataSetChanged();
			lastId = 0;
		}
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("last_id", "" + lastId);
		ApiClient apiClient = new ApiClient(this);
		apiClient.postUrl(params,"https://www.service.example/API/index.php?r=userBlack/list", new BlackListCallback(this));
	}

	
	private void initViews() {
		context = this;
		// Defaults to 0 when the starting intent has no "pid" extra.
		this.parentId = getIntent().getIntExtra("pid", 0);
		emptyView = (PageEmptyView) findViewById(R.id.pg_view);
		pullListView = (PullToRefreshListView) findViewById(R.id.listView);
		adapter = new UserBlackAdapter(context, userBlacks);
		pullListView.setAdapter(adapter);
		// BOTH enables pulling from the top and from the bottom; both go to the same refresh
		// listener.
		pullListView.setMode(PullToRefreshBase.Mode.BOTH);
		pullListView.setOnRefreshListener(new BlackListRefreshListener(this));
		pullListView.setOnItemClickListener(new BlackListItemClickListener(this));
	}
	

}
