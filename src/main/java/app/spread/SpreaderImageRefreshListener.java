/*
 * Sends both pull directions on the ScrollView to SpreaderImageActivity.reloadBanner, so pulling
 * up or down makes the same call. The handlers keep no state and ignore the pulled view.
 */
package app.spread;

import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

import com.zallano.mobile.activity.spread.SpreaderImageActivity;

public class SpreaderImageRefreshListener implements PullToRefreshBase.OnRefreshListener2<ScrollView> {
    public final SpreaderImageActivity activity;

    public SpreaderImageRefreshListener(SpreaderImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ScrollView> pullRefreshView) {
        SpreaderImageActivity.reloadBanner(activity);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ScrollView> pullRefreshView) {
        SpreaderImageActivity.reloadBanner(activity);
    }
}
