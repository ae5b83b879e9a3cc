package app.main;

import android.widget.ScrollView;

public class SchoolListRefreshListener implements c.h.a.a.m.e_2<ScrollView> {

    public final SchoolListFragment fragment;

    public SchoolListRefreshListener(SchoolListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(c.h.a.a.m<ScrollView> refreshView) {
        SchoolListFragment.reloadSchools(fragment, false);
    }

    @Override
    public void b(c.h.a.a.m<ScrollView> refreshView) {
        fragment.schools.clear();
        fragment.lastId = 0;
        SchoolListFragment.reloadSchools(fragment, true);
    }
}
