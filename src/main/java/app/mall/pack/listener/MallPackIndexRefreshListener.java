/*
 * Reloads the hot-pack list on pull-down. The pull-up handler is empty, so this screen has no
 * paging.
 */
package app.mall.pack.listener;

import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

import com.zallano.mobile.activity.mall.pack.MallPackIndexActivity;

/***************************************************
 * ClassName: MallPackIndexRefreshListener
 * Description: 热销礼包页面-下拉刷新
 ***************************************************/
public class MallPackIndexRefreshListener implements PullToRefreshBase.OnRefreshListener2<ScrollView> {

    // FIELDS
    public final MallPackIndexActivity activity;

    public MallPackIndexRefreshListener(MallPackIndexActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        // The list is cleared and the adapter notified before the request, so the old rows
        // disappear at once and the parser refills an empty list.
        activity.packs.clear();
        activity.adapter.notifyDataSetChanged();
        MallPackIndexActivity.loadPackList(activity);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
    }
}
