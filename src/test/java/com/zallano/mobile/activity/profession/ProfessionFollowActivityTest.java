/*
 * Signs in as 1002, who follows three professions, and checks that the followed-profession grid
 * loads them and that a pull-up only toasts the no-more-data message. It also checks that tapping
 * the third cell opens profession 1. Signing in as 1001, who follows none, then shows the empty
 * view.
 */
package com.zallano.mobile.activity.profession;

import static org.junit.Assert.*;

import android.view.View;

import com.zallano.mobile.Harness;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProfessionFollowActivityTest {

    @Test
    public void listsFollowedProfessionsOpensOneAndShowsEmpty() throws Exception {
        Harness.signIn(Harness.backend(), 1002);
        ProfessionFollowActivity a = Robolectric.buildActivity(ProfessionFollowActivity.class).setup().get();
        Harness.waitFor(() -> a.follows.size() == 3);
        a.scrollWrap.pullUp();
        Harness.waitFor(() -> "没有更多数据了".equals(Harness.toast()));
        // The cell at index 2 maps to profession 1 in the test data.
        a.followGrid.performItemClick(null, 2, 2);
        assertEquals(1, Harness.nextStarted().getIntExtra("pid", 0));
        Harness.signIn(Harness.backend(), 1001);
        ProfessionFollowActivity empty = Robolectric.buildActivity(ProfessionFollowActivity.class).setup().get();
        Harness.waitFor(() -> empty.emptyView.getVisibility() == View.VISIBLE);
    }
}
