/*
 * Drives the follow-list screen against the test backend, signing in as user 1001 before each test
 * and opening the activity with a relation extra that selects which list it loads. The first test
 * walks through paging: a first page of five rows, then a pull-up that appends one more. A second
 * pull-up only toasts the no-more-data message, and a pull-down resets the list to five rows
 * before a click opens a profile. The second test checks the relation 2 list.
 */
package com.zallano.mobile.activity.my;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.zallano.mobile.Harness;
import com.zallano.mobile.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FollowListActivityTest {
    FollowListActivity activity;

    @Before
    public void setUp() throws Exception {
        Harness.signIn(Harness.backend(), 1001);
    }

    /**
     * Builds the activity and runs it through setup() so its first load starts; callers wait for
     * the rows themselves because loading finishes asynchronously.
     */
    private void open(int relation) {
        activity = Robolectric.buildActivity(FollowListActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                FollowListActivity.class).putExtra("p_uid", 1001).putExtra("relation", relation).putExtra("title_name", "关注")).setup().get();
    }

    /**
     * Reads a row's nickname by having the adapter build a fresh view for that position, so the
     * check covers the bound data rather than what happens to be on screen.
     */
    private String nickname(int position) {
        return ((TextView) activity.adapter.getView(position, null, activity.listView).findViewById(R.id.tv_nickname)).getText().toString();
    }

    @Test
    public void followListPagesAndOpensAUser() {
        open(1);
        Harness.waitFor(() -> activity.users.size() == 5);
        assertEquals("王同学", nickname(1));
        activity.scrollView.pullUp();
        // Waiting for refreshing to stop as well as for six rows keeps the next pull-up from
        // landing while the first is still in flight.
        Harness.waitFor(() -> activity.users.size() == 6 && !activity.scrollView.isRefreshing());
        assertEquals("小红", nickname(5));
        activity.scrollView.pullUp();
        Harness.waitFor(() -> activity.getString(R.string.no_more_data).equals(Harness.toast()));
        activity.scrollView.pullDown();
        Harness.waitFor(() -> activity.users.size() == 5 && !activity.scrollView.isRefreshing());
        // Position 1 is the row whose nickname was checked earlier, and clicking it must start a
        // screen for that user's id.
        activity.listView.performItemClick(null, 1, 0);
        assertEquals(1008, Harness.nextStarted().getIntExtra("p_uid", 0));
    }

    @Test
    public void fanListShowsWhoFollowsTheUser() {
        open(2);
        Harness.waitFor(() -> activity.users.size() == 3);
        assertEquals("小芳", nickname(0));
    }
}
