/*
 * Drives paging of the withdraw list. Pull-down resets lastId to 0, empties withdrawList and
 * redraws before calling reloadList. Pull-up keeps the rows and advances lastId. In both cases the
 * response task appends whatever comes back.
 */
package app.spread;

import android.text.format.DateUtils;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

import com.zallano.mobile.activity.spread.WithdrawListActivity;
import com.zallano.mobile.bean.Withdraw;

import java.util.List;

public class WithdrawListRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
    public final WithdrawListActivity activity;

    public WithdrawListRefreshListener(WithdrawListActivity activity) {
        this.activity = activity;
    }

    /**
     * Next page: the last row's wid becomes lastId for the request; with no row loaded yet it
     * asks for the first page again.
     */
    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> pullRefreshView) {
        List<Withdraw> list = activity.withdrawList;
        if (list.size() > 0) activity.lastId = list.get(list.size() - 1).getWid();
        WithdrawListActivity.reloadList(activity);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> pullRefreshView) {
        // Stamps the pull header with the current date and time, abbreviated, as the last-updated
        // label before the reload starts.
        String label = DateUtils.formatDateTime(activity.getApplicationContext(),
                System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME
                        | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);

        pullRefreshView.getLoadingLayoutProxy()
                .setLastUpdatedLabel(label);
        activity.lastId = 0;
        // Clearing here matters because the response task only appends; without this step a
        // refresh would show every row twice.
        activity.withdrawList.clear();
        activity.adapter.notifyDataSetChanged();
        WithdrawListActivity.reloadList(activity);
    }
}
