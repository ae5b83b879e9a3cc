/*
 * Covers the blocked-users list: the first page and its row views, and a pull-up that appends a
 * page while keeping earlier rows. It also covers a pull-down that reloads only the first page, a
 * row that opens the blocked user's profile, and the empty view for a user who has blocked nobody.
 */
package com.zallano.mobile.activity.setting;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.zallano.mobile.Harness;
import com.zallano.mobile.R;
import com.zallano.mobile.activity.my.ProfileActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class UserBlackListActivityTest {
    Backend backend;
    UserBlackListActivity activity;

    @Before
    public void setUp() throws Exception {
        backend = Harness.backend();
    }

    private void open(int uid) {
        Harness.signIn(backend, uid);
        activity = Robolectric.buildActivity(UserBlackListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UserBlackListActivity.class)).setup().get();
    }

    @Test
    public void pagesKeepEarlierRowsAndARowOpensTheProfile() {
        open(1002);
        Harness.waitFor(() -> activity.userBlacks.size() == 5);
        // Inflates row 0 straight from the adapter, with the inner ListView as parent, to read its
        // nickname without scrolling.
        View first = activity.adapter.getView(0, null, activity.pullListView.getRefreshableView());
        assertEquals("王同学", ((TextView) first.findViewById(R.id.tv_nickname)).getText().toString());
        activity.pullListView.pullUp();
        Harness.waitFor(() -> activity.userBlacks.size() == 6 && !activity.pullListView.isRefreshing());
        assertEquals(1008, activity.userBlacks.get(0).getB_uid());
        // After the pull-up the first row is still uid 1008 and the appended sixth row is 1003: 5
        // kept plus 1 new.
        assertEquals(1003, activity.userBlacks.get(5).getB_uid());
        activity.pullListView.pullDown();
        // Pull-down drops the appended page and returns to the first page's 5 rows.
        Harness.waitFor(() -> activity.userBlacks.size() == 5 && !activity.pullListView.isRefreshing());

        // Clicking position 2 of the inner ListView opens the profile of uid 1007, passed as
        // p_uid.
        activity.pullListView.getRefreshableView().performItemClick(null, 2, 0);
        Intent profile = Harness.nextStarted();
        assertEquals(ProfileActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(1007, profile.getIntExtra("p_uid", 0));
    }

    @Test
    public void anEmptyBlacklistShowsTheEmptyView() {
        open(1001);
        Harness.waitFor(() -> activity.emptyView.getVisibility() == View.VISIBLE);
        // With no rows the list itself is hidden, not just left empty.
        assertEquals(View.GONE, activity.pullListView.getVisibility());
    }
}
