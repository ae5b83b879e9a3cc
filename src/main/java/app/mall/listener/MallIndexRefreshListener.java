/*
 * Reloads the mall home activity's data when its scroll view is pulled down.
 */
package app.mall.listener;

import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.zallano.mobile.activity.mall.MallIndexActivity;

/***************************************************
 * ClassName: MallIndexRefreshListener
 * Description: 商城首页-下拉刷新
 ***************************************************/
public class MallIndexRefreshListener implements PullToRefreshBase.OnRefreshListener<ScrollView> {

    // FIELDS
    public final MallIndexActivity activity;

    public MallIndexRefreshListener(MallIndexActivity activity) {
        this.activity = activity;
    }

    // EVENT
    @Override
    public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
        // Nothing here stops the refresh indicator, so that must happen where the reload's result
        // is handled.
        MallIndexActivity.loadMallIndex(activity);
    }
}
