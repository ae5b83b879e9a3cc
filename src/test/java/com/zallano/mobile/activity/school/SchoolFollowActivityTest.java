/*
 * Drives the followed-schools screen under Robolectric against the test backend. A user with
 * follows pages through the list with pull-up and pull-down, then opens a school. A user with none
 * sees the empty view.
 */
package com.zallano.mobile.activity.school;

import static org.junit.Assert.*;

import android.content.Intent;
import android.view.View;

import com.zallano.mobile.Harness;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SchoolFollowActivityTest {

    /**
     * Sign-in comes before the build, so the load that runs during setup already runs as this uid.
     */
    private SchoolFollowActivity open(int uid) throws Exception {
        Harness.signIn(Harness.backend(), uid);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SchoolFollowActivity.class);
        return Robolectric.buildActivity(SchoolFollowActivity.class, intent).setup().get();
    }

    @Test
    public void listsMyFollowedSchoolsPagedAndOpensOne() throws Exception {
        SchoolFollowActivity a = open(1002);
        Harness.waitFor(() -> a.schools.size() == 4);
        a.scrollView.pullUp();
        // For uid 1002 a second page adds one row, 4 + 1 = 5. The next pull-up adds nothing and
        // only shows the no-more-data toast.
        Harness.waitFor(() -> a.schools.size() == 5);
        a.scrollView.pullUp();
        Harness.waitFor(() -> "没有更多数据了".equals(Harness.toast()));
        a.scrollView.pullDown();
        // Pull-down reloads from the first page, so the count drops back to 4 instead of growing.
        // Waiting for the refresh to end keeps the click below from racing the reload.
        Harness.waitFor(() -> a.schools.size() == 4 && !a.scrollView.isRefreshing());
        // In this fixture, position 3 is the school with id 2, which the detail intent carries as
        // school_id.
        a.listView.performItemClick(null, 3, 3);
        assertEquals(2, Harness.nextStarted().getIntExtra("school_id", 0));
    }

    @Test
    public void anEmptyList() throws Exception {
        SchoolFollowActivity mine = open(1001);
        Harness.waitFor(() -> mine.emptyView.getVisibility() == View.VISIBLE);
    }
}
