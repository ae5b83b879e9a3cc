/*
 * Lists system notifications, paging by the nid of the last entry loaded. onCreateView builds the
 * list and its adapter over the notifications list, then loadNotifications posts lastId.
 * NotificationResponseCallback and NotificationLoadSuccess append the results, move lastId and end
 * the refresh. NotificationRefreshListener handles pull-up, which fetches the next page, and
 * pull-down, which resets the list. NotificationItemClickListener opens the target of a tapped
 * entry.
 */
package app.main;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.cart.adapter.NotificationAdapter;
import app.social.AppPreferences;
import app.net.ApiClient;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.zallano.mobile.R;
import com.zallano.mobile.bean.Notification;
import com.zallano.mobile.view.ExpandableHeightListView;
import com.zallano.mobile.view.PageEmptyView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NotificationFragment extends Fragment implements View.OnClickListener {

    public static final String TAG = "NotificationListActivity";

    /**
     * Node type codes read by NotificationItemClickListener. Codes 4 and 5 are matched there but
     * start nothing.
     */
    public final static int TYPE_POST = 1;
    public final static int TYPE_REPLY = 2;
    public final static int TYPE_USER = 3;
    public final static int TYPE_UNHANDLED_4 = 4;
    public final static int TYPE_UNHANDLED_5 = 5;
    public final static int TYPE_PARAM_ID = 10;
    public final static int TYPE_PARAM_PAIR = 11;

    /**
     * Filled by NotificationLoadSuccess and cleared by NotificationRefreshListener. The adapter
     * was created over this list and learns of changes through notifyDataSetChanged.
     */
    public List<Notification> notifications = new ArrayList<>();
    public NotificationAdapter adapter;
    public ExpandableHeightListView listView;
    public PageEmptyView emptyView;
    public PullToRefreshScrollView refreshLayout;
    public Context context;
    /**
     * The paging cursor. 0 asks for the first page; after each non-empty load it becomes the nid
     * of the last entry in the list.
     */
    public int lastId = 0;

    public boolean hasLoaded;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main_noti, container, false);
        initViews(view);
        loadNotifications();
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads only once hasLoaded is true. The request uses the current lastId, so the results
        // are appended to the existing rows.
        if (!hidden && hasLoaded) {
            loadNotifications();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void initViews(View view) {
        context = getActivity();
        AppPreferences.init(context);

        emptyView = (PageEmptyView) view.findViewById(R.id.pg_view);
        refreshLayout = (PullToRefreshScrollView) view.findViewById(R.id.scroll_wrap);
        listView = (ExpandableHeightListView) view.findViewById(R.id.list_view);
        listView.setExpanded(true);
        // BOTH enables both pull-down and pull-up, which the listener maps to a reset and the next
        // page.
        refreshLayout.setMode(PullToRefreshBase.Mode.BOTH);
        refreshLayout.setOnRefreshListener(new NotificationRefreshListener(this));
        adapter = new NotificationAdapter(context, notifications);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new NotificationItemClickListener(this));
    }

    private void loadNotifications() {
        HashMap<String, String> params = new HashMap<>();
        params.put("last_id", "" + lastId);
        new ApiClient(context).postUrl(params, "https://www.appserver.example/API/index.php?r=notification/system", new NotificationResponseCallback(this));
    }

    /**
     * A static entry for the listener classes, since loadNotifications is private.
     */
    public static void reloadNotifications(NotificationFragment owner) {
        owner.loadNotifications();
    }
}
