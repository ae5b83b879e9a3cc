package app.mall.listener;

import android.widget.ScrollView;

import com.zallano.mobile.activity.mall.MallProductListActivity;

import c.h.a.a.m;

/***************************************************
 * ClassName: MallProductListRefreshListener
 * Description: 商城产品分类-拉动事件
 ***************************************************/
public class MallProductListRefreshListener implements m.e_2<ScrollView> {

    // FIELDS
    public final MallProductListActivity activity;

    public MallProductListRefreshListener(MallProductListActivity a) {
        activity = a;
    }

    // EVENT
    @Override
    public void a(m<ScrollView> refreshView) {
        MallProductListActivity.loadProducts(activity);
    }

    @Override
    public void b(m<ScrollView> refreshView) {
        activity.page = 0;
        activity.products.clear();
        MallProductListActivity.loadProducts(activity);
    }
}
