package app.activity.listener;

import android.widget.ScrollView;

import com.zallano.mobile.activity.common.PageDetailActivity;

import c.h.a.a.m;

public class PageDetailRefreshListener implements m.f_2<ScrollView> {

    public final PageDetailActivity activity;

    public PageDetailRefreshListener(PageDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(m<ScrollView> refreshView) {
        // Reloads the page, the same call a list item tap makes.
        PageDetailActivity.refreshPage(activity);
    }

}
