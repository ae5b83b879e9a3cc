package app.main;

import android.widget.ScrollView;

/**
 * 页面刷新 监听类
 *
 */
public class WeixinRefreshListener implements c.h.a.a.m.e_2<ScrollView> {

    public final WeixinSpecialistFragment fragment;

    public WeixinRefreshListener(WeixinSpecialistFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(c.h.a.a.m<ScrollView> refreshView) {
        // 重新获取页面数据
       WeixinSpecialistFragment.fetchSpecialists(this.fragment);
    }

    @Override
    public void b(c.h.a.a.m<ScrollView> refreshView) {
        // 刷新
        fragment.specialists.clear();
        fragment.lastId = 0;
        WeixinSpecialistFragment.fetchSpecialists(this.fragment);
    }
}
