package app.spread;

import android.text.format.DateUtils;
import android.widget.ListView;

import c.h.a.a.m;

import com.zallano.mobile.activity.spread.WithdrawListActivity;
import com.zallano.mobile.bean.Withdraw;

import java.util.List;

public class WithdrawListRefreshListener implements m.e_2<ListView> {
    public final WithdrawListActivity activity;

    public WithdrawListRefreshListener(WithdrawListActivity activity) {
        this.activity = activity;
    }

    /**
     * Next page: needs at least one loaded row, because the last row's wid becomes lastId for the
     * request.
     */
    @Override
    public void a(m<ListView> pullRefreshView) {
        WithdrawListActivity activity = this.activity;
        List<Withdraw> list = activity.withdrawList;
        activity.lastId = list.get(list.size() - 1).getWid();
        WithdrawListActivity.reloadList(activity);
    }

    /**
     * Full refresh: stamps the current date and time on the label, then resets lastId to 0 and
     * empties the list.
     */
    @Override
    public void b(m<ListView> pullRefreshView) {
        String label = DateUtils.formatDateTime(activity.getApplicationContext(),
                System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME
                        | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);

        pullRefreshView.getLoadingLayoutProxy()
                .setLastUpdatedLabel(label);
        activity.lastId = 0;
        // Cleared before reloadList so that the response task, which only appends, rebuilds the
        // list from scratch.
        activity.withdrawList.clear();
        WithdrawListActivity.reloadList(activity);
    }
}
