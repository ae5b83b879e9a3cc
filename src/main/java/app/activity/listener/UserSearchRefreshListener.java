package app.activity.listener;

import android.widget.ScrollView;

import com.zallano.mobile.activity.common.UserSearchActivity;

import c.h.a.a.m;

public class UserSearchRefreshListener implements m.e_2<ScrollView> {

    public final UserSearchActivity activity;

    public UserSearchRefreshListener(UserSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void b(m<ScrollView> refreshView) {
        // Nothing is reloaded here; b only calls f on the refresh view.
        activity.refreshView.f();
    }

    @Override
    public void a(m<ScrollView> refreshView) {
    }

}
