/*
 * Pull-to-refresh on the district list calls the static ChooseDistrictActivity.reloadDistricts.
 * DistrictItemClickListener makes the same call after setting parentId, so both share one load
 * path.
 */
package app.client.core.ui.my;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.zallano.mobile.activity.my.ChooseDistrictActivity;

/**
 * 下拉刷新地区列表
 */
public class DistrictRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
    public final ChooseDistrictActivity activity;

    public DistrictRefreshListener(ChooseDistrictActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        ChooseDistrictActivity.reloadDistricts(activity);
    }
}
