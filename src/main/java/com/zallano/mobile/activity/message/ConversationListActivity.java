/*
 * Shows the user's conversations in a list inside a pull-to-refresh scroll view and fetches them
 * from the server, sending a last_send_time value with each request. onCreate binds the views and
 * adapter first, then sends the first request. The list, adapter, views and cursor are public
 * fields. The activity itself is handed to the refresh listener, the item click listener and the
 * request callback, which can reach the private loadConversations only through
 * callLoadConversations.
 */
package com.zallano.mobile.activity.message;

import android.content.Context;
import android.os.Bundle;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.zallano.mobile.R;
import com.zallano.mobile.bean.Conversation;
import com.zallano.mobile.view.ExpandableHeightListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.cart.adapter.ConversationAdapter;
import app.message.listener.ConversationItemClickListener;
import app.message.listener.ConversationListRequestCallback;
import app.message.listener.ConversationRefreshListener;
import app.net.ApiClient;
import app.net.ApiEndpoints;
import app.ui.BaseActivity;

/**
 * 会话列表，按最后发送时间分页（last_send_time）
 */
public class ConversationListActivity extends BaseActivity {

    public Context context;
    public List<Conversation> conversations = new ArrayList<>();
    /**
     * Nothing in this class writes it after the initial 0, so the first request sends "0" and any
     * later value has to come from code outside this class.
     */
    public int lastSendTime = 0;
    public ConversationAdapter adapter;
    public PullToRefreshScrollView scrollView;
    public ExpandableHeightListView listView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_conversation_list);
        // Must run before loadConversations, which passes context to ApiClient; context is only
        // assigned inside initViews, so swapping the two calls would hand ApiClient a null
        // context.
        initViews();
        loadConversations();
    }

    private void initViews() {
        context = this;
        scrollView = (PullToRefreshScrollView) findViewById(R.id.scroll_wrap);
        // BOTH enables pulling down and pulling up, and both gestures go to the same
        // ConversationRefreshListener.
        scrollView.setMode(PullToRefreshBase.Mode.BOTH);
        scrollView.setOnRefreshListener(new ConversationRefreshListener(this));
        listView = (ExpandableHeightListView) findViewById(R.id.lv_conversation);
        listView.setExpanded(true);
        adapter = new ConversationAdapter(context, conversations);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new ConversationItemClickListener(this));
    }

    private void loadConversations() {
        HashMap<String, String> params = new HashMap<>();
        // Concatenating with an empty string turns the int into text, so a cursor of 0 is sent as
        // "0".
        params.put("last_send_time", "" + lastSendTime);
        new ApiClient(context).postUrl(params, ApiEndpoints.conversationIndex, new ConversationListRequestCallback(this));
    }

    // Entry point used by the listener and callback classes.
    public static void callLoadConversations(ConversationListActivity activity) {
        // The request carries whatever lastSendTime holds at call time, so a caller that wants a
        // different page updates that field before calling.
        activity.loadConversations();
    }
}
