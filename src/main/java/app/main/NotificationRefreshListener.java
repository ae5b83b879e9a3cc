package app.main;

import android.widget.ScrollView;

public class NotificationRefreshListener implements c.h.a.a.m.e_2<ScrollView> {

    public final NotificationFragment owner;

    public NotificationRefreshListener(NotificationFragment owner) {
        this.owner = owner;
    }

    @Override
    public void a(c.h.a.a.m<ScrollView> refreshView) {
        NotificationFragment.reloadNotifications(owner);
    }

    // resets paging and reloads from the start
    @Override
    public void b(c.h.a.a.m<ScrollView> refreshView) {
        owner.lastId = 0;
        owner.notifications.clear();
        NotificationFragment.reloadNotifications(owner);
    }

}
