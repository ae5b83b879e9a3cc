/*
 * Lists the professions of one school, identified by the school_id extra, inside a pull-to-refresh
 * scroll view that accepts pulls from both ends. loadProfessions posts last_id and school_id and
 * hands the response to a ProfessionListResponseHandler; a reload first resets lastId to 0 and
 * empties the list. The adapter, the refresh listener and the item click listener all work through
 * either the shared schoolProfessions list or this activity. reloadList is the static entry that
 * lets other classes start a load.
 */
package com.zallano.mobile.activity.school;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import app.ui.BaseActivity;
import app.school.ProfessionListRefreshListener;
import app.school.ProfessionListItemClickListener;
import app.school.ProfessionListResponseHandler;
import app.cart.adapter.SchoolProfessionAdapter;
import app.net.ApiClient;
import app.net.ApiService;
import app.social.AppPreferences;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.zallano.mobile.R;
import com.zallano.mobile.YMApplication;
import com.zallano.mobile.bean.UserInfo;
import com.zallano.mobile.bean.ZsSchoolProfession;
import com.zallano.mobile.view.ExpandableHeightListView;
import com.zallano.mobile.view.PageEmptyView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @类说明 学校专业列表
 */
public class SchoolProfessionListActivity extends BaseActivity implements View.OnClickListener {
    public PullToRefreshScrollView refreshScrollView;
    public TextView titleView;
    public PageEmptyView emptyView;
    public ExpandableHeightListView listViewInfo;
    public ExpandableHeightListView listView;
    public RelativeLayout headerWrap;
    /**
     * Read from the school_id extra, 0 when the extra is absent, and sent as school_id on every
     * request.
     */
    public int schoolId = 0;

    public UserInfo userInfo;
    public Context context;
    /**
     * Paging cursor sent as last_id; 0 asks for the list from the start, and within this class
     * only a reload resets it.
     */
    public int lastId = 0;

    public SchoolProfessionAdapter adapter;
    
    /**
     * Shared by reference with the adapter, so fill or clear it in place and then notify the
     * adapter.
     */
    public List<ZsSchoolProfession> schoolProfessions = new ArrayList<ZsSchoolProfession>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_school_profession_list);

        initViews();
        loadProfessions(true);
    }

    /**
     * 进行初始化
     */
    private void initViews() {
        context = this;
        AppPreferences.init(this);
        // The current user is read once, when the views are set up.
        userInfo = YMApplication.getInstance().getUserInfo();
        schoolId = getIntent().getIntExtra("school_id", 0);
        
        titleView = (TextView) findViewById(R.id.tv_page_title);
        // The title comes from the school_name extra; a missing extra gives null, which the
        // TextView shows as empty text.
        titleView.setText(getIntent().getStringExtra("school_name"));
        emptyView = (PageEmptyView) findViewById(R.id.pg_view);
        listViewInfo = (ExpandableHeightListView) findViewById(R.id.listview_info);
        headerWrap = (RelativeLayout) findViewById(R.id.header_wrap);
        refreshScrollView = (PullToRefreshScrollView) findViewById(R.id.scroll_wrap);
        // BOTH enables pulling from the top and from the bottom, and both gestures go to
        // ProfessionListRefreshListener.
        refreshScrollView.setMode(PullToRefreshBase.Mode.BOTH);
        refreshScrollView.setOnRefreshListener(new ProfessionListRefreshListener(this));

        listView = (ExpandableHeightListView) findViewById(R.id.listview);
        listView.setExpanded(true);
        adapter = new SchoolProfessionAdapter(context, schoolProfessions);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new ProfessionListItemClickListener(this));

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
           
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 加载专业列表
     */
    private void loadProfessions(final boolean isReload) {
        // A reload clears the old rows and notifies the adapter at once, so stale items disappear
        // before the new response arrives.
        if (isReload) {
            lastId = 0;
            schoolProfessions.clear();
            adapter.notifyDataSetChanged();
        }

        Map<String, String> params = new HashMap<String, String>();
        ApiService service = new ApiClient(this);
        // With lastId 20 and schoolId 7, the request carries last_id "20" and school_id "7"; the
        // cursor is not advanced here.
        params.put("last_id", "" + lastId);
        params.put("school_id", "" + schoolId);
        service.postUrl(params, "https://www.school-service.example/API/index.php?r=school/professionList", new ProfessionListResponseHandler(this));
    }
    
    /**
     * isReload true restarts from the beginning, false continues from
     * lastId.
     */
    public static void reloadList(SchoolProfessionListActivity activity, boolean isReload){
        activity.loadProfessions(isReload);
    }

}
