package app.main;

import android.widget.ScrollView;

/**
 * 页面刷新 监听类
 *
 */
public class SpecialistRefreshListener implements c.h.a.a.m.e_2<ScrollView> {

    public final SpecialistListFragment fragment;

    public SpecialistRefreshListener(SpecialistListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(c.h.a.a.m<ScrollView> refreshView) {
        // 加载下一页
        SpecialistListFragment.reloadSpecialists(this.fragment);
    }

    @Override
    public void b(c.h.a.a.m<ScrollView> refreshView) {
        // 刷新
        fragment.specialists.clear();
        fragment.lastId = 0;
        SpecialistListFragment.reloadSpecialists(this.fragment);
    }
}
