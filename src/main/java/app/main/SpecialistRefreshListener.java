/*
 * Connects the pull gestures of SpecialistListFragment to its request. A pull-up fetches the page
 * after the current lastId. A pull-down clears the rows, zeroes lastId and fetches from the start.
 */
package app.main;

import android.widget.ScrollView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * 页面刷新 监听类
 *
 */
public class SpecialistRefreshListener implements PullToRefreshBase.OnRefreshListener2<ScrollView> {

    public final SpecialistListFragment fragment;

    public SpecialistRefreshListener(SpecialistListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        // 加载下一页
        SpecialistListFragment.reloadSpecialists(this.fragment);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        // 刷新
        fragment.specialists.clear();
        fragment.adapter.notifyDataSetChanged();
        // Zeroed before the request, because requestSpecialists reads lastId when it builds
        // last_id.
        fragment.lastId = 0;
        SpecialistListFragment.reloadSpecialists(this.fragment);
    }
}
