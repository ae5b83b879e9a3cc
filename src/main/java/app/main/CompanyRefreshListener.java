package app.main;

import android.widget.ScrollView;

/**
 * 页面刷新 监听类
 *
 */
public class CompanyRefreshListener implements c.h.a.a.m.e_2<ScrollView> {

    public final CompanyFragment fragment;

    public CompanyRefreshListener(CompanyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(c.h.a.a.m<ScrollView> refreshView) {
        // 加载下一页
        CompanyFragment.reloadCompanyList(this.fragment);
    }

    @Override
    public void b(c.h.a.a.m<ScrollView> refreshView) {
        // 刷新
        fragment.companies.clear();
        fragment.lastId = 0;
        CompanyFragment.reloadCompanyList(this.fragment);
        CompanyFragment.reloadRankList(this.fragment);
    }
}
