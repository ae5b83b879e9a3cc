package app.mall.pack.listener;

import android.widget.ScrollView;

import c.h.a.a.m;

import com.zallano.mobile.activity.mall.pack.MallPackDetailActivity;

/***************************************************
 * ClassName: MallPackDetailRefreshListener
 * Description: 热销礼包详情-下拉刷新
 ***************************************************/
public class MallPackDetailRefreshListener implements m.e_2<ScrollView> {

    // FIELDS
    public final MallPackDetailActivity activity;

    public MallPackDetailRefreshListener(MallPackDetailActivity a) {
        activity = a;
    }

    // EVENT
    @Override
    public void b(m<ScrollView> refreshView) {
        MallPackDetailActivity.loadPackDetail(activity);
    }

    @Override
    public void a(m<ScrollView> refreshView) {
    }
}
