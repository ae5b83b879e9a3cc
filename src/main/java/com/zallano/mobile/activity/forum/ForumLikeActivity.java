/*
 * Lists forum likes in a pull-to-refresh list, selected either by a post id or, when no positive
 * post id is given, by the p_uid extra. onCreate reads both ids from the intent, wires the adapter
 * and the listener classes, then loads the first page with a reset. Later loads go through the
 * static entry point, which the refresh listener and callback classes can use. The likes list and
 * lastId are public, so those classes can read or change them between requests.
 */
package com.zallano.mobile.activity.forum;

import android.content.Context;
import android.os.Bundle;

import app.net.ApiClient;
import app.net.ApiService;
import app.ui.BaseActivity;
import app.ui.forum.LikeItemClickListener;
import app.ui.forum.LikeListCallback;
import app.ui.forum.LikeRefreshListener;
import app.cart.adapter.ForumLikeListAdapter;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.zallano.mobile.R;
import com.zallano.mobile.bean.ForumLike;
import com.zallano.mobile.view.PageEmptyView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ForumLikeActivity extends BaseActivity {
    public List<ForumLike> likes = new ArrayList<>();
    public Context context;
    public int postId;
    public int postUid;
    public ForumLikeListAdapter adapter;
    public PageEmptyView emptyView;
    public PullToRefreshListView likeList;
    /**
     * Paging cursor sent as last_id; a reset sets it to 0, otherwise it is sent as it stands.
     */
    public int lastId;

    // Entry point used by the listener and callback classes.
    public static void callLoadLikes(ForumLikeActivity activity, boolean reset) {
        activity.loadLikes(reset);
    }

    private void initViews() {
        context = this;
        // Both extras fall back to 0 when absent, and loadLikes decides which of the two it sends.
        postId = getIntent().getIntExtra("pid", 0);
        postUid = getIntent().getIntExtra("p_uid", 0);

        emptyView = findViewById(R.id.pg_view);
        likeList = findViewById(R.id.listView);

        adapter = new ForumLikeListAdapter(context, likes);
        likeList.setAdapter(adapter);

        likeList.setMode(PullToRefreshBase.Mode.BOTH);
        likeList.setOnRefreshListener(new LikeRefreshListener(this));
        likeList.setOnItemClickListener(new LikeItemClickListener(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forum_like);

        // initViews must run first: loadLikes(true) calls adapter.notifyDataSetChanged and would
        // throw a NullPointerException if no adapter existed yet.
        initViews();
        loadLikes(true);
    }

    private void loadLikes(boolean reset) {
        // A reset empties the list and refreshes the adapter at once, so stale rows disappear
        // before the reply arrives, then restarts paging at 0.
        if (reset) {
            likes.clear();
            adapter.notifyDataSetChanged();
            lastId = 0;
        }
        HashMap<String, String> map = new HashMap<>();
        // pid wins whenever it is positive; otherwise p_uid is sent, even when it is also 0.
        // Example: pid 42 and p_uid 7 send only pid=42, while pid 0 and p_uid 7 send p_uid=7.
        if (postId > 0) {
            map.put("pid", "" + postId);
        } else {
            map.put("p_uid", "" + postUid);
        }
        map.put("last_id", "" + lastId);
        ApiService service = new ApiClient(this);
        service.postUrl(map, "https://www.app-service.example/API/index.php?r=forumPost/likeList", new LikeListCallback(this));
    }
}
