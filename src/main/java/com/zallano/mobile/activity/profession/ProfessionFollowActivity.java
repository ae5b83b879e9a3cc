/*
 * Lists the professions a user follows in a grid, with pull-to-refresh at both ends. The user
 * comes from the p_uid extra, falling back to the signed-in user when it is absent or 0.
 * loadFollowList posts that uid with lastId and passes the reply to FollowListCallback. The
 * follows list is bound to the adapter in initViews, and reloadFollowList lets other classes
 * request the list again for a given instance.
 */
package com.zallano.mobile.activity.profession;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import app.cart.adapter.FollowListAdapter;
import app.net.ApiClient;
import app.profession.ui.FollowListCallback;
import app.profession.ui.ProfessionFollowItemClickListener;
import app.profession.ui.ProfessionFollowRefreshListener;
import app.social.AppPreferences;
import app.ui.BaseActivity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.zallano.mobile.R;
import com.zallano.mobile.YMApplication;
import com.zallano.mobile.bean.ZsProfession;
import com.zallano.mobile.view.ExpandGridView;
import com.zallano.mobile.view.PageEmptyView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 *
 * 关注列表
 *
 */
public class ProfessionFollowActivity extends BaseActivity implements View.OnClickListener {
    public PullToRefreshScrollView scrollWrap;
    public Context mContext;

    public List<ZsProfession> follows = new ArrayList<>();
    public FollowListAdapter followAdapter;
    public PageEmptyView emptyView;
    public ExpandGridView followGrid;

    /**
     * lastId starts at 0 and is sent as last_id on every request; nothing in this class changes
     * it.
     */
    public int lastId, profileUid;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profession_follow);

        initViews();

        loadFollowList();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void initViews() {
        mContext = this;
        AppPreferences.init(mContext);
        profileUid = getIntent().getIntExtra("p_uid", 0);
        // 0 means no user was passed, so the signed-in user's own follows are shown.
        if(profileUid == 0){
            profileUid = YMApplication.getInstance().getUserInfo().getUid();
        }
        emptyView = (PageEmptyView) findViewById(R.id.pg_view);
        scrollWrap = (PullToRefreshScrollView) findViewById(R.id.scroll_wrap);

        followGrid = (ExpandGridView) findViewById(R.id.list_view);
        // BOTH enables pulling from the top and from the bottom, and
        // ProfessionFollowRefreshListener receives both.
        scrollWrap.setMode(PullToRefreshBase.Mode.BOTH);
        scrollWrap.setOnRefreshListener(new ProfessionFollowRefreshListener(this));

        followAdapter = new FollowListAdapter(mContext, follows);
        followGrid.setAdapter(followAdapter);
        followGrid.setOnItemClickListener(new ProfessionFollowItemClickListener(this));
    }

    @Override
    public void onClick(View v) {

    }


    private void loadFollowList(){
        String url = "https://www.appserver.example/API/index.php?" + "r=profession/followList";
        ApiClient client = new ApiClient(mContext);
        HashMap<String, String> params = new HashMap<>();
        params.put("last_id", lastId + "");
        params.put("p_uid", profileUid + "");
        client.postUrl(params, url, new FollowListCallback(this));
    }

    public static void reloadFollowList(ProfessionFollowActivity activity){
        activity.loadFollowList();
    }
}
