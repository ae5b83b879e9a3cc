package app.mall.pack.listener;

import android.widget.ScrollView;

import c.h.a.a.m;

import com.zallano.mobile.activity.mall.pack.MallPackIndexActivity;

/***************************************************
 * ClassName: MallPackIndexRefreshListener
 * Description: 热销礼包页面-下拉刷新
 ***************************************************/
public class MallPackIndexRefreshListener implements m.e_2<ScrollView> {

    // FIELDS
    public final MallPackIndexActivity activity;

    public MallPackIndexRefreshListener(MallPackIndexActivity a) {
        activity = a;
    }

    @Override
    public void b(m<ScrollView> refreshView) {
        activity.packs.clear();
        MallPackIndexActivity.loadPackList(activity);
    }

    @Override
    public void a(m<ScrollView> refreshView) {
    }
}
