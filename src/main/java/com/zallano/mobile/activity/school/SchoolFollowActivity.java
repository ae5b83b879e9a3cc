/*
 * Lists the schools followed by one user. The user id comes from the p_uid extra, or from the
 * logged-in user when that is 0, and is posted with last_id to the follow-list endpoint, whose
 * reply goes to FollowResponseHandler. The schools list backs the ConsultAdapter, refresh is
 * allowed from both ends of the scroll view, and reloadFollowList lets outside code repeat the
 * request with the current fields.
 */
package com.zallano.mobile.activity.school;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

import app.cart.adapter.ConsultAdapter;
import app.net.ApiClient;
import app.school.FollowResponseHandler;
import app.school.SchoolFollowItemClickListener;
import app.school.SchoolFollowRefreshListener;
import app.social.AppPreferences;
import app.ui.BaseActivity;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.zallano.mobile.R;
import com.zallano.mobile.YMApplication;
import com.zallano.mobile.bean.ZsSchool;
import com.zallano.mobile.view.ExpandableHeightListView;
import com.zallano.mobile.view.PageEmptyView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SchoolFollowActivity extends BaseActivity implements OnClickListener {

    public Context context;
    public PageEmptyView emptyView;
    public PullToRefreshScrollView scrollView;
    public ExpandableHeightListView listView;
    public ConsultAdapter followAdapter;
    public List<ZsSchool> schools = new ArrayList<ZsSchool>();
    /**
     * lastId starts at 0 and is sent as last_id on every request. This class never changes it, so
     * any paging depends on code that sets the field.
     */
    public int pUid, lastId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_school_follow);
        // initViews must run first, because it sets context and pUid, which loadFollowList reads.
        initViews();
        loadFollowList();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void loadFollowList() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("last_id", "" + lastId);
        params.put("p_uid", "" + pUid);
        new ApiClient(context).postUrl(params, "https://www.campusguide.example/API/index.php?r=school/followList", new FollowResponseHandler(this));
    }

    public static void reloadFollowList(SchoolFollowActivity activity) {
        activity.loadFollowList();
    }

    private void initViews() {
        context = this;
        AppPreferences.init(context);
        pUid = getIntent().getIntExtra("p_uid", 0);
        // getIntExtra returns 0 when the extra is absent, so both a missing extra and an explicit
        // 0 fall back to the current user's uid.
        if (pUid == 0)
            pUid = YMApplication.getInstance().getUserInfo().getUid();
        emptyView = (PageEmptyView) findViewById(R.id.pg_view);
        scrollView = (PullToRefreshScrollView) findViewById(R.id.scroll_wrap);
        listView = (ExpandableHeightListView) findViewById(R.id.list_view);
        listView.setExpanded(true);

        // BOTH allows pulling from the top and from the bottom, and either pull goes to
        // SchoolFollowRefreshListener.
        scrollView.setMode(PullToRefreshBase.Mode.BOTH);
        scrollView.setOnRefreshListener(new SchoolFollowRefreshListener(this));
        followAdapter = new ConsultAdapter(context, schools);
        listView.setAdapter(followAdapter);
        listView.setOnItemClickListener(new SchoolFollowItemClickListener(this));
    }

    @Override
    public void onClick(View v) {
    }
}
