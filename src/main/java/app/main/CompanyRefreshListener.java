/*
 * Connects the pull gestures of the company screen to CompanyFragment: a pull-up calls
 * reloadCompanyList as it stands, while a pull-down empties the companies list, zeroes lastId and
 * then reloads both the company and rank lists.
 */
package app.main;

import android.widget.ScrollView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * 页面刷新 监听类
 *
 */
public class CompanyRefreshListener implements PullToRefreshBase.OnRefreshListener2<ScrollView> {

    public final CompanyFragment fragment;

    public CompanyRefreshListener(CompanyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        // 加载下一页
        CompanyFragment.reloadCompanyList(this.fragment);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        // 刷新
        fragment.companies.clear();
        // The adapter is notified right after clearing, so the list view stops showing rows from
        // the emptied list before the reload answers.
        fragment.companyAdapter.notifyDataSetChanged();
        fragment.lastId = 0;
        CompanyFragment.reloadCompanyList(this.fragment);
        CompanyFragment.reloadRankList(this.fragment);
    }
}
