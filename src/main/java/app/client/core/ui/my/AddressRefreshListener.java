/*
 * Pull-to-refresh on the address list calls the static AddressListActivity.reloadAddresses, the
 * same reload that AddressDeleteTask runs after a delete, so both paths share one load.
 */
package app.client.core.ui.my;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.zallano.mobile.activity.my.AddressListActivity;

/**
 * 下拉刷新地址列表
 */
public class AddressRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
    public final AddressListActivity activity;

    public AddressRefreshListener(AddressListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        AddressListActivity.reloadAddresses(activity);
    }
}
