/*
 * Reloads the mall home when the user pulls the scroll view down.
 */
package app.fragment;

import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/***************************************************
 * ClassName: MallYoupinRefreshListener
 * Description: 商城首页-下拉刷新
 ***************************************************/
public class MallYoupinRefreshListener implements PullToRefreshBase.OnRefreshListener<ScrollView> {

    // FIELDS
    public final MallFragment fragment;

    public MallYoupinRefreshListener(MallFragment fragment) {
        this.fragment = fragment;
    }

    // EVENT
    @Override
    public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
        // The spinner is not stopped here; it keeps showing until onRefreshComplete is called on
        // fragment.scrollWrap, as both MallYoupin result handlers do.
        MallFragment.reloadMallIndex(fragment);
    }
}
