/*
 * Reloads the bargain list when the scroll view is pulled down.
 */
package app.mall.listener;

import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.zallano.mobile.activity.mall.MallBargainListActivity;

/***************************************************
 * ClassName: MallBargainListRefreshListener
 * Description: 砍价列表-下拉刷新
 ***************************************************/
public class MallBargainListRefreshListener implements PullToRefreshBase.OnRefreshListener<ScrollView> {

    // FIELDS
    public final MallBargainListActivity activity;

    public MallBargainListRefreshListener(MallBargainListActivity activity) {
        this.activity = activity;
    }

    // EVENT
    @Override
    public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
        // The spinner is left running here; MallBargainListDataParser and
        // MallBargainListErrorHandler each call onRefreshComplete on activity.scrollView when they
        // run.
        MallBargainListActivity.loadBargainList(activity);
    }
}
