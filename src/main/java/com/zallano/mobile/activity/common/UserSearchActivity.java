/*
 * Lets the user search for other users by keyword and shows the matches in a list. The search
 * button, the keyboard editor action and a pull-down refresh each have their own listener object
 * that holds this activity. These listeners reach the private doSearch through the static search
 * entry point. doSearch posts the trimmed keyword to the server, and UserSearchCallback receives
 * the activity, so it can reach the public users list and adapter.
 */
package com.zallano.mobile.activity.common;

import android.content.Context;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import app.activity.listener.UserSearchCallback;
import app.activity.listener.UserSearchClickListener;
import app.activity.listener.UserSearchEditorListener;
import app.activity.listener.UserSearchItemClickListener;
import app.activity.listener.UserSearchRefreshListener;
import app.cart.adapter.UserSearchAdapter;
import app.net.ApiClient;
import app.ui.BaseActivity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.zallano.mobile.R;
import com.zallano.mobile.bean.UserInfo;
import com.zallano.mobile.view.ExpandableHeightListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 搜索用户
 */
public class UserSearchActivity extends BaseActivity {

    public Context context;
    public EditText searchInput;
    public TextView searchButton;
    public PullToRefreshScrollView refreshView;
    public ExpandableHeightListView listView;
    /**
     * The adapter is built over this list in initViews. It starts empty, so the screen shows no
     * rows until a search response arrives.
     */
    public List<UserInfo> users = new ArrayList<>();
    public UserSearchAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_search);
        initViews();
    }

    private void initViews() {
        context = this;
        searchInput = (EditText) findViewById(R.id.et_search);
        searchButton = (TextView) findViewById(R.id.tv_search);
        refreshView = (PullToRefreshScrollView) findViewById(R.id.scroll_wrap);
        listView = (ExpandableHeightListView) findViewById(R.id.list_view);
        listView.setExpanded(true);

        searchButton.setOnClickListener(new UserSearchClickListener(this));
        searchInput.setOnEditorActionListener(new UserSearchEditorListener(this));
        // Only pulling from the start is enabled, so pulling from the bottom of the results does
        // nothing on this screen.
        refreshView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        refreshView.setOnRefreshListener(new UserSearchRefreshListener(this));

        adapter = new UserSearchAdapter(context, users);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new UserSearchItemClickListener(this));
        // Focus starts in the input so the user can type a keyword at once.
        searchInput.requestFocus();
    }

    private void doSearch() {
        // Whitespace is trimmed before the check, so an input of only spaces counts as empty and
        // sends no request. For example, "  " becomes "" and the method returns.
        String keyword = searchInput.getText().toString().trim();
        if (keyword.equals("")) {
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("keyword", keyword);
        new ApiClient(context).postUrl(params, "https://www.app-server.example/API/index.php?r=userInfo/search", new UserSearchCallback(this));
    }

    /**
     * 供监听与回调类调用
     */

    public static void search(UserSearchActivity activity) {
        activity.doSearch();
    }
}
