package app.school;

import android.widget.ScrollView;

import com.zallano.mobile.activity.school.SchoolProfessionListActivity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Both callbacks reload the list: onPullUpToRefresh passes false and onPullDownToRefresh passes true as the second argument to
 * reloadList.
 */
public class ProfessionListRefreshListener implements PullToRefreshBase.OnRefreshListener2<ScrollView> {
    public final SchoolProfessionListActivity activity;

    public ProfessionListRefreshListener(SchoolProfessionListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ScrollView> pullRefreshView) {
        SchoolProfessionListActivity.reloadList(activity, false);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ScrollView> pullRefreshView) {
        SchoolProfessionListActivity.reloadList(activity, true);
    }
}
