/*
 * Drives paging of the product list from pull gestures. Pulling up loads with the current page and
 * list as they stand. Pulling down restarts from page 0 with an empty list.
 */
package app.mall.listener;

import android.widget.ScrollView;

import com.zallano.mobile.activity.mall.MallProductListActivity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/***************************************************
 * ClassName: MallProductListRefreshListener
 * Description: 商城产品分类-拉动事件
 ***************************************************/
public class MallProductListRefreshListener implements PullToRefreshBase.OnRefreshListener2<ScrollView> {

    // FIELDS
    public final MallProductListActivity activity;

    public MallProductListRefreshListener(MallProductListActivity activity) {
        this.activity = activity;
    }

    // EVENT
    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        MallProductListActivity.loadProducts(activity);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        // page is reset and the list cleared before loading, so the reload replaces the results
        // instead of appending them after the last fetched page.
        activity.page = 0;
        activity.products.clear();
        activity.adapter.notifyDataSetChanged();
        MallProductListActivity.loadProducts(activity);
    }
}
