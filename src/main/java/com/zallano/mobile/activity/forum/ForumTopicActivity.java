/*
 * Shows a forum topic with its posts and lets a user publish a new post into that topic. onCreate
 * reads topic_id and requests the topic together with the paging cursor lastId.
 * TopicDetailCallback and the refresh, click and like listeners receive the activity, and they
 * reach the private load and display steps through the static call* methods. Publishing starts
 * ForumPublishActivity for a result. A successful return resets the cursor, empties the list and
 * loads again.
 */
package com.zallano.mobile.activity.forum;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.zallano.mobile.R;
import com.zallano.mobile.bean.ForumPost;
import com.zallano.mobile.bean.ForumTopic;
import com.zallano.mobile.view.ExpandableHeightListView;
import com.zallano.mobile.view.PageEmptyView;
import com.zallano.mobile.view.TopicInfoView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.cart.adapter.ForumPostAdapter;
import app.net.ApiClient;
import app.net.ApiEndpoints;
import app.ui.BaseActivity;
import app.ui.forum.TopicDetailCallback;
import app.ui.forum.TopicPostClickListener;
import app.ui.forum.TopicPostLikeListener;
import app.ui.forum.TopicRefreshListener;
import app.util.IntentNavigator;

/**
 * 话题页：话题信息及其下的帖子，可参与话题发帖
 */
public class ForumTopicActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Request code for the publish screen, so onActivityResult can pick out its result.
     */
    public static final int REQUEST_PUBLISH = 1001;

    public Context context;
    public int topicId;
    /**
     * Null until the topic has loaded. showTopic and the publish button both handle the null case.
     */
    public ForumTopic topic;
    public List<ForumPost> posts = new ArrayList<>();
    public ForumPostAdapter adapter;
    public PullToRefreshScrollView scrollView;
    public TopicInfoView topicView;
    public TextView titleView;
    public ExpandableHeightListView postList;
    public PageEmptyView emptyView;
    /**
     * Paging cursor sent as last_id. It is reset to 0 after a successful publish.
     */
    public int lastId = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forum_topic);
        initViews();
        loadTopic();
    }

    private void initViews() {
        context = this;
        topicId = getIntent().getIntExtra("topic_id", 0);
        titleView = (TextView) findViewById(R.id.tv_title);
        topicView = (TopicInfoView) findViewById(R.id.ti_view);
        emptyView = (PageEmptyView) findViewById(R.id.pg_view);
        scrollView = (PullToRefreshScrollView) findViewById(R.id.scroll_wrap);
        // Both pull directions are enabled. What each one does is left to TopicRefreshListener,
        // which receives this activity.
        scrollView.setMode(PullToRefreshBase.Mode.BOTH);
        scrollView.setOnRefreshListener(new TopicRefreshListener(this));
        postList = (ExpandableHeightListView) findViewById(R.id.lv_post);
        postList.setExpanded(true);
        adapter = new ForumPostAdapter(context, posts, true, new TopicPostLikeListener(this));
        postList.setAdapter(adapter);
        postList.setOnItemClickListener(new TopicPostClickListener(this));
        findViewById(R.id.btn_publish).setOnClickListener(this);
    }

    private void loadTopic() {
        HashMap<String, String> params = new HashMap<>();
        params.put("topic_id", "" + topicId);
        params.put("last_id", "" + lastId);
        new ApiClient(context).postUrl(params, ApiEndpoints.forumTopic, new TopicDetailCallback(this));
    }

    private void showTopic() {
        // Nothing is shown unless a topic with a positive tid exists, so a response without one
        // leaves the title and the topic view untouched.
        if (topic != null && topic.getTid() > 0) {
            titleView.setText(topic.getName());
            topicView.setVisibility(View.VISIBLE);
            topicView.bindTopic(topic, true, true, false);
        }
    }

    // Entry points used by the listener and callback classes.
    public static void callLoadTopic(ForumTopicActivity activity) {
        activity.loadTopic();
    }

    public static void callShowTopic(ForumTopicActivity activity) {
        activity.showTopic();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_publish) {
            // Stops here when IntentNavigator.requireRegInfo returns true, so the publish screen
            // does not open.
            if (IntentNavigator.requireRegInfo(context)) {
                return;
            }
            Intent intent = new Intent(context, ForumPublishActivity.class)
                    .putExtra("topic_id", topicId)
                    .putExtra("topic_name", topic == null ? "" : topic.getName());
            startActivityForResult(intent, REQUEST_PUBLISH);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_PUBLISH && resultCode == RESULT_OK) {
            // The cursor goes back to 0 and the list is emptied before reloading, so the new load
            // fills an empty list instead of adding to the old rows. notifyDataSetChanged clears
            // the visible rows at once.
            lastId = 0;
            posts.clear();
            adapter.notifyDataSetChanged();
            loadTopic();
        }
    }
}
