/*
 * Signs in as 1001 and checks that the consulted-schools list shows two entries, that a pull-up
 * only toasts the no-more-data message and that tapping the second row opens school 2.
 */
package com.zallano.mobile.activity.school;

import static org.junit.Assert.*;

import com.zallano.mobile.Harness;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SchoolConsultActivityTest {

    @Test
    public void listsTheConsultedSchoolsAndOpensOne() throws Exception {
        Harness.signIn(Harness.backend(), 1001);
        SchoolConsultActivity a = Robolectric.buildActivity(SchoolConsultActivity.class).setup().get();
        Harness.waitFor(() -> a.consults.size() == 2);
        a.scrollView.pullUp();
        Harness.waitFor(() -> "没有更多数据了".equals(Harness.toast()));
        a.listView.performItemClick(null, 1, 1);
        assertEquals(2, Harness.nextStarted().getIntExtra("school_id", 0));
    }
}
