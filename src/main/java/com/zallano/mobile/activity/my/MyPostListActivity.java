/*
 * Lists the user's own posts of one type, or the user's collected posts when the type is 3, paging
 * by lastUpdatedTime. onCreate binds the views and then loads with reset set to true. The refresh
 * listener and the request callbacks are built with this activity, and the static reloadPosts lets
 * them reload, choosing whether to reset. A reset empties the shared posts list and puts the
 * cursor back to 0 before the request, so a full reload starts again from the first page.
 */
package com.zallano.mobile.activity.my;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import app.cart.adapter.ForumPostAdapter;
import app.net.ApiClient;
import app.net.ApiService;
import app.ui.BaseActivity;
import app.client.core.ui.my.CollectedPostsRequestCallback;
import app.client.core.ui.my.ForumPostActionListener;
import app.client.core.ui.my.ForumPostsRequestCallback;
import app.client.core.ui.my.PostItemClickListener;
import app.client.core.ui.my.PostListRefreshListener;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.zallano.mobile.R;
import com.zallano.mobile.bean.ForumPost;
import com.zallano.mobile.view.ExpandableHeightListView;
import com.zallano.mobile.view.PageEmptyView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyPostListActivity extends BaseActivity {
	public Context context;
	public List<ForumPost> posts = new ArrayList<ForumPost>();
	public PullToRefreshScrollView scrollView;
	public ExpandableHeightListView postList;
	public ForumPostAdapter adapter;
	/**
	 * Paging cursor, sent as last_updated_time, or as last_id for collected posts; a reset puts it
	 * back to 0.
	 */
	public int lastUpdatedTime;
	/**
	 * Taken from the type extra: 1 means review posts, 3 means collected posts, and any other
	 * value means exposure posts.
	 */
	public int postType;
	public PageEmptyView emptyView;
	public TextView titleView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_post);
		initViews();
		loadPosts(true);
	}

	private void initViews() {
		context = this;
		postType = getIntent().getIntExtra("type", 0);
		emptyView = (PageEmptyView) findViewById(R.id.pg_view);
		titleView = (TextView) findViewById(R.id.tv_page_title);
		if (postType == 1) {
			titleView.setText("我的点评贴");
		} else if (postType == 3) {
			titleView.setText("我收藏的帖子");
		} else {
			titleView.setText("我的曝光贴");
		}
		scrollView = (PullToRefreshScrollView) findViewById(R.id.scroll_wrap);
		scrollView.setMode(PullToRefreshBase.Mode.BOTH);
		scrollView.setOnRefreshListener(new PostListRefreshListener(this));
		postList = (ExpandableHeightListView) findViewById(R.id.lv_post);
		postList.setExpanded(true);
		postList.setOnItemClickListener(new PostItemClickListener(this));
		adapter = new ForumPostAdapter(context, posts, true, new ForumPostActionListener(this));
		// The adapter is put into its loading-more state before it is attached and before the
		// first request goes out.
		adapter.startLoadingMore();
		postList.setAdapter(adapter);
	}

	@Override
	public void onResume() {
		super.onResume();
	}
	
	public static void reloadPosts(MyPostListActivity activity, boolean reset) {
		activity.loadPosts(reset);
	}
	
	private void loadPosts(boolean reset) {
		// Clearing and notifying at once removes the old rows from the screen before the new reply
		// arrives.
		if (reset) {
			posts.clear();
			adapter.notifyDataSetChanged();
			lastUpdatedTime = 0;
		}
		
		// 收藏的帖子走单独的接口
		if (postType == 3) {
			// The reset above still applies to collected posts; the return skips the request for
			// the user's own posts.
			loadCollectedPosts();
			return;
		}
		
		Map<String, String> data = new HashMap<String, String>();
		ApiService apiClient = new ApiClient(this);
		data.put("type", postType + "");
		// After a reset this is 0, so the first page is requested.
		data.put("last_updated_time", lastUpdatedTime + "");
		apiClient.postUrl(data, "https://www.appserver.example/API/index.php?r=forum/my", new ForumPostsRequestCallback(this));
	}

	private void loadCollectedPosts() {
		Map<String, String> data = new HashMap<String, String>();
		// Collected posts reuse the same cursor under the last_id key and always send type "0".
		data.put("last_id", lastUpdatedTime + "");
		data.put("type", "0");
		ApiService apiClient = new ApiClient(context);
		apiClient.postUrl(data, "https://www.appserver.example/API/index.php?r=collect/index", new CollectedPostsRequestCallback(this));
	}
}
