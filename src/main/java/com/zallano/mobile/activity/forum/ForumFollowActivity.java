/*
 * Shows a pull-to-refresh list of forum posts fetched from the follow endpoint. onCreate inflates
 * the layout, and initViews wires the scroll view, the list and its adapter to helper listener and
 * callback classes, then sends the first request. The public fields are state those helper classes
 * can reach. The static entry point lets them send another request, which carries lastId as the
 * paging cursor.
 */
package com.zallano.mobile.activity.forum;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import app.net.ApiClient;
import app.net.ApiService;
import app.ui.BaseActivity;
import app.ui.forum.FollowItemClickListener;
import app.ui.forum.FollowListCallback;
import app.ui.forum.FollowPostActionListener;
import app.ui.forum.FollowRefreshListener;
import app.cart.adapter.ForumPostAdapter;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.zallano.mobile.R;
import com.zallano.mobile.bean.ForumPost;
import com.zallano.mobile.view.ExpandableHeightListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ForumFollowActivity extends BaseActivity implements View.OnClickListener {
    public PullToRefreshScrollView scrollView;
    public ExpandableHeightListView postList;
    public List<ForumPost> posts = new ArrayList<>();
    public ForumPostAdapter adapter;
    /**
     * Paging cursor sent as last_id; it starts at 0 and no method in this class changes it.
     */
    public int lastId = 0;
    public Context context;

    // Entry point used by the listener and callback classes.
    public static void callRequestFollowList(ForumFollowActivity activity) {
        activity.requestFollowList();
    }

    private void requestFollowList() {
        HashMap<String, String> map = new HashMap<>();
        // A new client is built for each request from context, so initViews must have set context
        // before this runs.
        ApiService service = new ApiClient(context);
        map.put("last_id", "" + lastId);
        service.postUrl(map, "https://www.app-service.example/API/index.php?r=forum/follow", new FollowListCallback(this));
    }

    private void initViews() {
        // Set first because both the adapter below and the first request take context.
        context = this;
        scrollView = findViewById(R.id.scroll_wrap);
        // BOTH enables pulling from the top and from the bottom, and each pull goes to
        // FollowRefreshListener.
        scrollView.setMode(PullToRefreshBase.Mode.BOTH);
        scrollView.setOnRefreshListener(new FollowRefreshListener(this));

        postList = findViewById(R.id.lv_post);
        postList.setExpanded(true);
        adapter = new ForumPostAdapter(context, posts, true, new FollowPostActionListener(this));
        postList.setAdapter(adapter);
        postList.setOnItemClickListener(new FollowItemClickListener(this));

        requestFollowList();

    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            default:
                break;
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before initViews, otherwise findViewById returns null and
        // the setup calls that follow fail.
        setContentView(R.layout.activity_forum_follow);
        initViews();
    }
}
