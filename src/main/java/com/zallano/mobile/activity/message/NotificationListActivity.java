/*
 * Shows system notifications in a pull-to-refresh scroll view whose list is fed by the
 * notifications field through NotificationAdapter. onCreate binds the views and then posts a
 * request with lastId as last_id, and NotificationListRequestCallback, built with this activity,
 * handles the reply. The refresh and item click listeners are also built with this activity. The
 * static refreshNotifications gives those outside classes a way to reach the private loader. The
 * list and lastId are public, so code outside the class can reach them between requests.
 */
package com.zallano.mobile.activity.message;

import android.content.Context;
import android.os.Bundle;

import app.message.listener.NotificationListItemClickListener;
import app.message.listener.NotificationListRefreshListener;
import app.message.listener.NotificationListRequestCallback;
import app.ui.BaseActivity;
import app.cart.adapter.NotificationAdapter;
import app.net.ApiClient;
import app.net.ApiService;
import app.social.AppPreferences;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.zallano.mobile.R;
import com.zallano.mobile.bean.Notification;
import com.zallano.mobile.view.ExpandableHeightListView;
import com.zallano.mobile.view.PageEmptyView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NotificationListActivity extends BaseActivity {
	public Context context;
	public PullToRefreshScrollView scrollView;
	public ExpandableHeightListView listView;
	public NotificationAdapter adapter;
	public PageEmptyView emptyView;
	/**
	 * Handed to NotificationAdapter in initViews and holds the notifications shown on screen.
	 */
	public List<Notification> notifications = new ArrayList<Notification>();
	/**
	 * Sent as last_id on every load. It starts at 0 and is never changed in this class, so any
	 * paging position has to be set from outside before refreshNotifications is called.
	 */
	public int lastId = 0;
	/**
	 * None of these type and parameter constants is read inside this class.
	 */
	public final static int TYPE_POST = 1;
	public final static int TYPE_REPLY = 2;
	public final static int TYPE_USER = 3;
	public final static int TYPE_PARAM_ID = 10;
	public final static int TYPE_PARAM_PAIR = 11;
	public final static String TAG = "NotificationListActivity";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_notification_list);
		initViews();
		loadNotifications();
	}

	private void initViews() {
		context = this;
		// The preferences singleton is initialised with this activity before the rest of the
		// screen is built.
		AppPreferences.init(context);
		emptyView = (PageEmptyView) findViewById(R.id.pg_view);
		scrollView = (PullToRefreshScrollView) findViewById(R.id.scroll_view);
		listView = (ExpandableHeightListView) findViewById(R.id.lv_conversation);
		listView.setExpanded(true);
		// Mode.BOTH turns on both the pull-down and the pull-up gesture of the scroll view.
		scrollView.setMode(PullToRefreshBase.Mode.BOTH);
		scrollView
				.setOnRefreshListener(new NotificationListRefreshListener(this));
		adapter = new NotificationAdapter(context, notifications);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new NotificationListItemClickListener(this));
	}

	private void loadNotifications() {
		Map<String, String> data = new HashMap<String, String>();
		// Concatenating with an empty string gives the decimal text, so the first request sends
		// "0".
		data.put("last_id", lastId + "");
		
		String url = "https://www.appserver.example/API/index.php?r=notification/system";
		ApiService apiClient = new ApiClient(context);
		// The response is handled by NotificationListRequestCallback, which holds this activity.
		apiClient.postUrl(data, url, new NotificationListRequestCallback(this));
	}
	
	/**
	 * Static entry that lets listener and callback classes holding the activity run the private
	 * loader again.
	 */
	public static void refreshNotifications(NotificationListActivity activity) {
		activity.loadNotifications();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onResume() {
		super.onResume();
	}
}
