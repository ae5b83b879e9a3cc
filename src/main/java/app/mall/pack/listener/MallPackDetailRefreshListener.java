/*
 * Reloads the pack detail when the user pulls down. The pull-up handler is empty, so only the
 * downward gesture sends a request.
 */
package app.mall.pack.listener;

import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

import com.zallano.mobile.activity.mall.pack.MallPackDetailActivity;

/***************************************************
 * ClassName: MallPackDetailRefreshListener
 * Description: 热销礼包详情-下拉刷新
 ***************************************************/
public class MallPackDetailRefreshListener implements PullToRefreshBase.OnRefreshListener2<ScrollView> {

    // FIELDS
    public final MallPackDetailActivity activity;

    public MallPackDetailRefreshListener(MallPackDetailActivity activity) {
        this.activity = activity;
    }

    // EVENT
    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        // Existing data is not cleared first; MallPackDetailDataParser overwrites the fields when
        // the response arrives.
        MallPackDetailActivity.loadPackDetail(activity);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
    }
}
