/*
 * Drives paging of the mall search results from pull gestures. Pull-down resets page to 0, empties
 * the product list and refreshes the adapter before loading. Pull-up loads again without
 * resetting, and MallSearchDataParser advances page after a non-empty result.
 */
package app.mall.listener;

import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.zallano.mobile.activity.mall.MallSearchActivity;

/***************************************************
 * ClassName: MallSearchRefreshListener
 * Description: 商城搜索-拉动事件
 ***************************************************/
public class MallSearchRefreshListener implements PullToRefreshBase.OnRefreshListener2<ScrollView> {

    // FIELDS
    public final MallSearchActivity activity;

    public MallSearchRefreshListener(MallSearchActivity activity) {
        this.activity = activity;
    }

    // EVENT
    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        activity.page = 0;
        activity.products.clear();
        // Notified right away, so the cleared list shows as empty until the load answers.
        activity.adapter.notifyDataSetChanged();
        MallSearchActivity.loadProducts(activity);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        MallSearchActivity.loadProducts(activity);
    }
}
