/*
 * Shows a pull-to-refresh list of forum posts for one profession and lets the user open a publish
 * screen for it. The profession id and name arrive as intent extras. onCreate builds the views,
 * binds ForumPostAdapter to the shared posts list, then makes the first request with a flush.
 * loadPosts sends last_updated_time and profession_id to the post list endpoint and passes the
 * response to PostListCallback. The refresh, like and item-click helpers are all built on this
 * activity, and the fields are public, so these helpers can reach the list, the cursor and the
 * views directly.
 */
package com.zallano.mobile.activity.profession;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.cart.adapter.ForumPostAdapter;
import app.social.AppPreferences;
import app.net.ApiClient;
import app.net.ApiService;
import app.ui.BaseActivity;
import app.profession.ui.PostListCallback;
import app.profession.ui.ProfessionPostItemClickListener;
import app.profession.ui.ProfessionPostLikeListener;
import app.profession.ui.ProfessionPostRefreshListener;
import app.util.IntentNavigator;
import app.util.ToastUtil;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.zallano.mobile.R;
import com.zallano.mobile.YMApplication;
import com.zallano.mobile.activity.forum.ForumPublishActivity;
import com.zallano.mobile.bean.ForumPost;
import com.zallano.mobile.bean.UserInfo;
import com.zallano.mobile.view.ExpandableHeightListView;
import com.zallano.mobile.view.PageEmptyView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProfessionPostActivity extends BaseActivity implements OnClickListener{
	/**
	 * List the adapter was built on; loadPosts clears it on a flush and then notifies the adapter.
	 */
	public List<ForumPost> posts = new ArrayList<ForumPost>();
	public Context context;
	public ForumPostAdapter adapter;
	public PullToRefreshScrollView scrollView;
	public ExpandableHeightListView listView;
	public TextView titleView;
	/**
	 * Request code used when starting ForumPublishActivity from the create button.
	 */
	public final static int REQUEST_CODE_PUBLISH = 1001;
	public UserInfo userInfo;
	public RelativeLayout headerWrap;
	public PageEmptyView emptyView;
	/**
	 * Cursor sent as last_updated_time; a flush resets it to 0 before the request.
	 */
	public int lastUpdatedTime;
	/**
	 * Read from the "profession_id" extra, 0 when absent; sent with every list request and
	 * forwarded to the publish screen.
	 */
	public int professionId;
	public String professionName;
	public ExpandableHeightListView infoListView;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_school_post);
		// initViews must run first: loadPosts calls adapter.notifyDataSetChanged when flushing,
		// and the adapter is only created in initViews.
		initViews();
		// The first load flushes, so it starts from lastUpdatedTime 0 with an empty list.
		loadPosts(true);
	}
	

	@Override
	public void onDestroy() {
		super.onDestroy();
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
	}
	
	@Override
	public void onResume() {
		super.onResume();
	}
	
	private void initViews(){
		context = this;
		AppPreferences.init(this);
		userInfo = YMApplication.getInstance().getUserInfo();
		professionId = getIntent().getIntExtra("profession_id", 0);
		professionName = getIntent().getStringExtra("profession_name");
		titleView = (TextView) findViewById(R.id.tv_page_title);
		titleView.setText(professionName);
		emptyView = (PageEmptyView) findViewById(R.id.pg_view);
		infoListView = (ExpandableHeightListView) findViewById(R.id.listview_info);
		headerWrap = (RelativeLayout) findViewById(R.id.header_wrap);
		scrollView = (PullToRefreshScrollView) findViewById(R.id.scroll_wrap);
		// Mode.BOTH enables both the pull-down and pull-up gestures, and both are handled by
		// ProfessionPostRefreshListener.
		scrollView.setMode(Mode.BOTH);
		scrollView.setOnRefreshListener(new ProfessionPostRefreshListener(this));
		TextView postButton = (TextView) findViewById(R.id.btn_create);
		postButton.setOnTouchListener(ToastUtil.touchListener);
		postButton.setOnClickListener(this);
		listView = (ExpandableHeightListView) findViewById(R.id.listview);
		listView.setExpanded(true);
		adapter =new ForumPostAdapter(context, posts, false, new ProfessionPostLikeListener(this));
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new ProfessionPostItemClickListener(this));
	}
	
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_create:
			// When this check returns true, the method returns without opening the publish screen;
			// the extra argument joins id and name, e.g. id 12 and name "Nursing" give
			// "12_Nursing".
			if (IntentNavigator.requireRegInfoWithParams(context, 4,
					professionId + "_" + professionName)) {
				return;
			}
			// The publish screen receives the same profession id and name this screen was opened
			// with.
			Intent intent = new Intent(context, ForumPublishActivity.class);
			intent.putExtra("type", ForumPublishActivity.TYPE_PROFESSION);
			intent.putExtra("profession_id", professionId);
			intent.putExtra("profession_name", professionName);
			startActivityForResult(intent, REQUEST_CODE_PUBLISH);
			break;
		}
	}
	
	
	
	/**
	 * With flush true, the cursor goes to 0 and the list is emptied and redrawn before the request
	 * goes out. With flush false, the current cursor is sent and the existing posts are kept.
	 */
	private void loadPosts(boolean flush){
		if (flush){
			lastUpdatedTime = 0;
			posts.clear();
			adapter.notifyDataSetChanged();
		}
		Map<String, String> params =new HashMap<String, String>();
		ApiService as = new ApiClient(this);
		// Values go out as strings, e.g. lastUpdatedTime 0 and professionId 12 give "0" and "12".
		params.put("last_updated_time", lastUpdatedTime + "");
		params.put("profession_id", professionId + "");
		// The request is the method's last step; handling the reply is left to PostListCallback.
		as.postUrl(params, "https://www.schoolguide.example/API/index.php?r=profession/postList", new PostListCallback(this));
	}
	
	/**
	 * Static wrapper that lets code outside this class run the private loadPosts.
	 */
	public static void reloadPosts(ProfessionPostActivity ctx, boolean flush ) {
		ctx.loadPosts(flush);
	}
	
	
}
