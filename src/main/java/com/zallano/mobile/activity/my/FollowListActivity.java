/*
 * Shows the users that a profile user follows, or that person's fans, depending on the relation
 * extra, inside a pull-to-refresh scroll view. initViews reads the intent, binds the views and
 * starts the first load. The refresh listener and the request callback are built with this
 * activity, and the static reloadFollowList lets them load again. Each load sends lastRid and the
 * profile user id, so the paging position lives in the public lastRid field.
 */
package com.zallano.mobile.activity.my;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.client.core.adapter.FollowUserAdapter;
import app.net.ApiClient;
import app.net.ApiService;
import app.ui.BaseActivity;
import app.client.core.ui.my.FollowItemClickListener;
import app.client.core.ui.my.FollowListRequestCallback;
import app.client.core.ui.my.FollowRefreshListener;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.zallano.mobile.R;
import com.zallano.mobile.bean.FollowUser;
import com.zallano.mobile.view.ExpandableHeightListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 已关注用户/粉丝用户
 */
public class FollowListActivity extends BaseActivity {
	public Context context;
	public ExpandableHeightListView listView;
	public List<FollowUser> users = new ArrayList<FollowUser>();
	public FollowUserAdapter adapter;
	public PullToRefreshScrollView scrollView;
	public TextView titleView;
	/**
	 * 1 selects the follow list and 2 the fan list; it falls back to 1 when the extra is missing.
	 */
	public int relation = 1;
	/**
	 * Sent as last_rid. It starts at 0 and is never changed inside this class.
	 */
	public int lastRid;
	/**
	 * The profile user, from the p_uid extra; 0 when it is missing.
	 */
	public int userId;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_user_follow);
		initViews();
	}

	private void initViews() {
		context = this;
		titleView = (TextView) findViewById(R.id.page_title);
		relation = getIntent().getIntExtra("relation", 1);
		userId = getIntent().getIntExtra("p_uid", 0);
		String title = getIntent().getStringExtra("title_name");
		titleView.setText(title);
		listView = (ExpandableHeightListView) findViewById(R.id.listview);
		listView.setExpanded(true);
		adapter = new FollowUserAdapter(this, users);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new FollowItemClickListener(this));
		scrollView = (PullToRefreshScrollView) findViewById(R.id.scroll_wrap);
		scrollView.setMode(PullToRefreshBase.Mode.BOTH);
		scrollView.setOnRefreshListener(new FollowRefreshListener(this));
		
		// The first load starts only after the adapter and listeners are in place, so the reply
		// has a list and adapter to land in.
		loadFollowList();
	}
	
	public static void reloadFollowList(FollowListActivity activity) {
		activity.loadFollowList();
	}
	
	private void loadFollowList() {
		// The URL stays empty for any relation other than 1 or 2.
		String url = "";
		Map<String, String> data = new HashMap<String, String>();
		if (relation == 1) {
			url = "https://www.appserver.example/API/index.php?r=userRelation/followList";
		} else if (relation == 2) {
			url = "https://www.appserver.example/API/index.php?r=userRelation/fanList";
		}
		data.put("last_rid", lastRid + "");
		data.put("p_uid", userId + "");
		ApiService apiClient = new ApiClient(this);
		apiClient.postUrl(data, url, new FollowListRequestCallback(this));
	}

	@Override
	public void onResume() {
		super.onResume();
	}
	
	@Override
	public void back(View v) {
		finish();
	}
}
