/*
 * Shows the forum posts of one school, named by the school_id and school_name extras. loadPosts
 * sends the school id and the lastUpdatedTime cursor to the post-list endpoint, and
 * PostListResponseHandler receives the reply. A refresh first resets the cursor to 0 and clears
 * the posts list shared with postAdapter. The create button runs a registration check, then opens
 * ForumPublishActivity for a result, and a pull from either end goes to PostRefreshListener.
 */
package com.zallano.mobile.activity.school;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.cart.adapter.ForumPostAdapter;
import app.net.ApiClient;
import app.net.ApiService;
import app.school.PostItemClickListener;
import app.school.PostLikeListener;
import app.school.PostListResponseHandler;
import app.school.PostRefreshListener;
import app.social.AppPreferences;
import app.ui.BaseActivity;
import app.util.IntentNavigator;
import app.util.ToastUtil;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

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

/**
 * 学校帖子列表
 */
public class SchoolPostActivity extends BaseActivity implements OnClickListener {

    /**
     * Request code passed to startActivityForResult when the publish screen opens.
     */
    public static final int REQUEST_CODE = 1001;
    public Context context;
    public PageEmptyView emptyView;
    public PullToRefreshScrollView scrollView;
    public RelativeLayout headerWrap;
    public UserInfo user;
    public List<ForumPost> posts = new ArrayList<ForumPost>();
    public ForumPostAdapter postAdapter;
    public ExpandableHeightListView listView, infoListView;
    public TextView pageTitleText;
    public int schoolId;
    /**
     * Cursor sent as last_updated_time. 0 asks for the first page, and every refresh sets it back
     * to 0.
     */
    public int lastUpdatedTime;
    public String schoolName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_school_post);
        initViews();
        // The first load is a refresh, so it starts from a cursor of 0 with an empty list.
        loadPosts(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void initViews() {
        context = this;
        AppPreferences.init(this);
        user = YMApplication.getInstance().getUserInfo();
        schoolId = getIntent().getIntExtra("school_id", 0);
        // getStringExtra returns null when the extra is absent, and this value is used both as the
        // page title and in the publish request.
        schoolName = getIntent().getStringExtra("school_name");
        pageTitleText = (TextView) findViewById(R.id.tv_page_title);
        pageTitleText.setText(schoolName);
        emptyView = (PageEmptyView) findViewById(R.id.pg_view);
        infoListView = (ExpandableHeightListView) findViewById(R.id.listview_info);
        headerWrap = (RelativeLayout) findViewById(R.id.header_wrap);
        scrollView = (PullToRefreshScrollView) findViewById(R.id.scroll_wrap);
        // BOTH allows pulling from the top and from the bottom, and either pull goes to
        // PostRefreshListener.
        scrollView.setMode(PullToRefreshBase.Mode.BOTH);
        scrollView.setOnRefreshListener(new PostRefreshListener(this));
        TextView addPostText = (TextView) findViewById(R.id.btn_create);
        addPostText.setOnTouchListener(ToastUtil.touchListener);
        addPostText.setOnClickListener(this);
        listView = (ExpandableHeightListView) findViewById(R.id.listview);
        listView.setExpanded(true);
        postAdapter = new ForumPostAdapter(context, posts, false, new PostLikeListener(this));
        listView.setAdapter(postAdapter);
        listView.setOnItemClickListener(new PostItemClickListener(this));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_create:
                // The id and name are joined by an underscore, so school 37 named "X" gives
                // "37_X", passed with 4. When the check returns true, the click stops before the
                // publish screen opens.
                if (IntentNavigator.requireRegInfoWithParams(context, 4, schoolId + "_" + schoolName)) {
                    return;
                }
                Intent publishIntent = new Intent(context, ForumPublishActivity.class);
                publishIntent.putExtra("type", ForumPublishActivity.TYPE_SCHOOL);
                publishIntent.putExtra("school_id", schoolId);
                publishIntent.putExtra("school_name", schoolName);
                startActivityForResult(publishIntent, REQUEST_CODE);
                break;
        }
    }

    /**
     * With isRefresh true, the cursor goes back to 0 and the list is cleared and redrawn, so old
     * rows vanish before the reply arrives. With false, both are kept and the request continues
     * from whatever lastUpdatedTime holds.
     */
    public void loadPosts(boolean isRefresh) {
        if (isRefresh) {
            lastUpdatedTime = 0;
            posts.clear();
            postAdapter.notifyDataSetChanged();
        }
        HashMap<String, String> params = new HashMap<String, String>();
        ApiService api = new ApiClient(this);
        params.put("last_updated_time", "" + lastUpdatedTime);
        params.put("school_id", "" + schoolId);
        api.postUrl(params, "https://www.campusguide.example/API/index.php?r=school/postList", new PostListResponseHandler(this));
    }

    /**
     * Static forwarder so code holding only the activity can load either a fresh or a continued
     * page.
     */
    public static void reloadPosts(SchoolPostActivity activity, boolean isRefresh) {
        activity.loadPosts(isRefresh);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

}
