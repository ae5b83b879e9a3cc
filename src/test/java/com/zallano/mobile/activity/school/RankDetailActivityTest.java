/*
 * Checks the ranking detail screen for both rank types. open signs in, passes the rank id and
 * type, and waits until the rank has loaded. Type 0 lists schools, and a row opens its school by
 * school_id. Type 1 lists school professions, and a row opens by spid.
 */
package com.zallano.mobile.activity.school;

import static org.junit.Assert.*;

import android.content.Intent;

import com.zallano.mobile.Harness;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RankDetailActivityTest {

    private RankDetailActivity open(int rid, int type) throws Exception {
        Harness.signIn(Harness.backend(), 1001);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RankDetailActivity.class)
                .putExtra("rank_id", rid).putExtra("rank_type", type);
        RankDetailActivity a = Robolectric.buildActivity(RankDetailActivity.class, intent).setup().get();
        Harness.waitFor(() -> a.rank != null);
        return a;
    }

    @Test
    public void schoolRankingListsItsSchoolsAndOpensOne() throws Exception {
        RankDetailActivity a = open(1, 0);
        assertEquals("河南高校综合排行", a.titleView.getText().toString());
        assertEquals(3, a.listView.getAdapter().getCount());
        // The third of the three rows opens school 4.
        a.listView.performItemClick(null, 2, 2);
        assertEquals(4, Harness.nextStarted().getIntExtra("school_id", 0));
    }

    @Test
    public void professionRankingListsSchoolProfessions() throws Exception {
        RankDetailActivity a = open(2, 1);
        a.listView.performItemClick(null, 0, 0);
        assertEquals(2, Harness.nextStarted().getIntExtra("spid", 0));
    }
}
