/*
 * Shows a grid of forum topics, requested with the paging cursor lastId. onCreate reads
 * is_publish, builds the grid and makes the first request. TopicPageCallback,
 * TopicPageRefreshListener and TopicPageItemClickListener all receive the activity. The refresh
 * path can reload through callLoadTopics, and the click listener has access to isPublish and the
 * topics list.
 */
package com.zallano.mobile.activity.forum;

import android.content.Context;
import android.os.Bundle;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.zallano.mobile.R;
import com.zallano.mobile.bean.ForumTopic;
import com.zallano.mobile.view.ExpandGridView;
import com.zallano.mobile.view.PageEmptyView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.cart.adapter.ForumTopicAdapter;
import app.net.ApiClient;
import app.net.ApiEndpoints;
import app.ui.BaseActivity;
import app.ui.forum.TopicPageCallback;
import app.ui.forum.TopicPageItemClickListener;
import app.ui.forum.TopicPageRefreshListener;

/**
 * 话题列表。is_publish 为 true 时点击话题返回 topic_id 与 topic_name，否则打开话题页
 */
public class ForumTopicListActivity extends BaseActivity {

    public Context context;
    /**
     * False when the extra is absent. It is only stored here, for the classes that receive this
     * activity.
     */
    public boolean isPublish;
    public List<ForumTopic> topics = new ArrayList<>();
    public ForumTopicAdapter adapter;
    public PullToRefreshScrollView scrollView;
    public ExpandGridView topicGrid;
    public PageEmptyView emptyView;
    /**
     * Sent as last_id with every topic request, starting at 0. No method in this class changes it,
     * so any paging depends on the classes that hold the activity.
     */
    public int lastId = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forum_topic_list);
        initViews();
        loadTopics();
    }

    private void initViews() {
        context = this;
        isPublish = getIntent().getBooleanExtra("is_publish", false);
        emptyView = (PageEmptyView) findViewById(R.id.pg_view);
        scrollView = (PullToRefreshScrollView) findViewById(R.id.scroll_wrap);
        // Pulling from both the top and the bottom is enabled on the scroll view.
        scrollView.setMode(PullToRefreshBase.Mode.BOTH);
        scrollView.setOnRefreshListener(new TopicPageRefreshListener(this));
        topicGrid = (ExpandGridView) findViewById(R.id.gv_topic);
        adapter = new ForumTopicAdapter(context, topics);
        topicGrid.setAdapter(adapter);
        topicGrid.setOnItemClickListener(new TopicPageItemClickListener(this));
    }

    private void loadTopics() {
        HashMap<String, String> params = new HashMap<>();
        params.put("last_id", "" + lastId);
        new ApiClient(context).postUrl(params, ApiEndpoints.forumTopicList, new TopicPageCallback(this));
    }

    // Entry point used by the listener and callback classes.
    public static void callLoadTopics(ForumTopicListActivity activity) {
        activity.loadTopics();
    }
}
