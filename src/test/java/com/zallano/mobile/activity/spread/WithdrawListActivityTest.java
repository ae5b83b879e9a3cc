/*
 * Drives the withdraw list screen under Robolectric against the in-process test backend. Each test
 * signs a user in, starts the activity, waits for the asynchronous loads to reach withdrawList,
 * then checks one of four things: paging by last id, how a status row renders, the no-more-data
 * toast, or a row tapped during a reload.
 */
package com.zallano.mobile.activity.spread;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zallano.mobile.Harness;
import com.zallano.mobile.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class WithdrawListActivityTest {
    Backend backend;
    WithdrawListActivity activity;

    @Before
    public void setUp() throws Exception {
        // A fresh backend for each test, so rows inserted in one test do not leak into another.
        backend = Harness.backend();
    }

    /**
     * Signing in has to come before the activity is built. setup() takes it through create, start
     * and resume, and the tests then only wait, so the first load starts during that lifecycle.
     */
    private void open(int uid) {
        Harness.signIn(backend, uid);
        activity = Robolectric.buildActivity(WithdrawListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WithdrawListActivity.class)).setup().get();
    }

    @Test
    public void pagedByLastIdWithStatusRows() {
        // Ten pending rows (money 1 to 10) join the two rows uid 1001 already has, making twelve
        // in all.
        for (int i = 0; i < 10; i++) {
            JsonObject w = new JsonObject();
            w.addProperty("uid", 1001);
            w.addProperty("role", "spreader");
            w.addProperty("money", "" + (i + 1));
            w.addProperty("status", 0);
            backend.store.insert("withdraws", "wid", w);
        }
        open(1001);
        // The first page holds ten rows with the highest wid first, so wid 13 leads.
        Harness.waitFor(() -> activity.withdrawList.size() == 10);
        assertEquals(13, activity.withdrawList.get(0).getWid());
        activity.listView.pullUp();
        // Pull-up asks for rows after the last id shown; the remaining two arrive, the last of
        // them wid 2.
        Harness.waitFor(() -> activity.withdrawList.size() == 12);
        assertEquals(2, activity.withdrawList.get(11).getWid());

        ListView list = activity.listView.getRefreshableView();
        // Position 10 is the first row of the second page, a refused withdrawal. The adapter shows
        // the amount with 元, the status text, and the reason with its prefix.
        View refused = activity.adapter.getView(10, null, list);
        assertEquals("20元", ((TextView) refused.findViewById(R.id.tv_money)).getText().toString());
        assertEquals("未通过", ((TextView) refused.findViewById(R.id.tv_status)).getText().toString());
        assertEquals("原因：账号与姓名不符", ((TextView) refused.findViewById(R.id.tv_reason)).getText().toString());

        activity.listView.pullUp();
        // A third page comes back empty, so only the no-more-data toast appears.
        Harness.waitFor(() -> activity.getString(R.string.no_more_data).equals(Harness.toast()));
        activity.listView.pullDown();
        // Pull-down reloads from the start: the list returns to the first ten rows and the refresh
        // indicator stops.
        Harness.waitFor(() -> activity.withdrawList.size() == 10 && !activity.listView.isRefreshing());
    }

    @Test
    public void emptyListToastsAndPullUpKeepsWorking() {
        open(1002);
        // uid 1002 has no withdrawals, so the very first load already shows the toast.
        Harness.waitFor(() -> activity.getString(R.string.no_more_data).equals(Harness.toast()));
        activity.listView.pullUp();
        // Pulling up on an empty list must still end the refresh and leave lastId at 0.
        Harness.waitFor(() -> !activity.listView.isRefreshing());
        assertEquals(0, activity.withdrawList.size());
        assertEquals(0, activity.lastId);
    }

    @Test
    public void rowTappedWhileRefreshingFromTheStart() {
        open(1001);
        Harness.waitFor(() -> activity.withdrawList.size() == 2);
        ListView list = activity.listView.getRefreshableView();
        activity.listView.pullDown();
        // The tap lands on the last visible row while the pull-down reload is running; the reload
        // must still end with the same two rows and stop refreshing.
        View row = list.getChildAt(list.getChildCount() - 1);
        long now = SystemClock.uptimeMillis();
        float y = row.getTop() + row.getHeight() / 2f;
        // A down and an up at the same point 50 ms apart make a tap at the row's vertical middle.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, y, 0));
        Harness.waitFor(() -> activity.withdrawList.size() == 2 && !activity.listView.isRefreshing());
    }
}
