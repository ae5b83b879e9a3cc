/*
 * Lists withdrawal records in a pull-to-refresh list backed by withdrawList through
 * WithdrawAdapter. onCreate builds the view and loads once with last_id 0. WithdrawListCallback
 * and WithdrawListRefreshListener both receive this activity, and reloadList lets code holding it
 * rerun the private loader.
 */
package com.zallano.mobile.activity.spread;

import android.content.Context;
import android.os.Bundle;

import app.ui.BaseActivity;
import app.spread.WithdrawListRefreshListener;
import app.spread.WithdrawListCallback;
import app.adapter.WithdrawAdapter;
import app.net.ApiClient;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.zallano.mobile.R;
import com.zallano.mobile.bean.Withdraw;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 提现列表界面
 */

public class WithdrawListActivity extends BaseActivity {
    public PullToRefreshListView listView;

    public List<Withdraw> withdrawList = new ArrayList<>();
    public WithdrawAdapter adapter;

    /**
     * Starts at 0 and is not changed in this class; each request sends its current value.
     */
    public int lastId = 0;

    public Context context;

    public static void reloadList(WithdrawListActivity activity){
        activity.loadWithdrawList();
    }

    private void loadWithdrawList(){
        Map<String,String> postData = new HashMap<>();
        // Sent as a decimal string; for example, lastId 25 gives "25".
        postData.put("last_id",""+lastId);
        new ApiClient(this).postUrl(postData, "https://www.spreadservice.example/API/index.php?r=spreader/withdrawList",new WithdrawListCallback(this));
    }


    private void initViews(){
        context = this;
        listView = (PullToRefreshListView) findViewById(R.id.listView);
        adapter = new WithdrawAdapter(context,withdrawList);
        listView.setAdapter(adapter);

        // Mode.BOTH lets both top and bottom pulls reach WithdrawListRefreshListener.
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        listView.setOnRefreshListener(new WithdrawListRefreshListener(this));
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw_list);

        initViews();
        loadWithdrawList();
    }
}
