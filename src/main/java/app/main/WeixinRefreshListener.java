/*
 * Both pull directions re-send WeixinSpecialistFragment's page request. A pull-down first clears
 * specialists, notifies specialistAdapter and zeroes lastId. The request itself carries no
 * parameters.
 */
package app.main;

import android.widget.ScrollView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * 页面刷新 监听类
 *
 */
public class WeixinRefreshListener implements PullToRefreshBase.OnRefreshListener2<ScrollView> {

    public final WeixinSpecialistFragment fragment;

    public WeixinRefreshListener(WeixinSpecialistFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        // 重新获取页面数据
       WeixinSpecialistFragment.fetchSpecialists(this.fragment);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        // 刷新
        fragment.specialists.clear();
        fragment.specialistAdapter.notifyDataSetChanged();
        fragment.lastId = 0;
        // The reset above changes only local state; the request that follows is the same one a
        // pull-up sends.
        WeixinSpecialistFragment.fetchSpecialists(this.fragment);
    }
}
