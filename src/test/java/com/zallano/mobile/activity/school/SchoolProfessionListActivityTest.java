/*
 * Loads the professions that school 2 offers, checks that the title comes from the school_name
 * extra, refreshes, and opens one profession's detail screen.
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
public class SchoolProfessionListActivityTest {

    @Test
    public void listsTheSchoolProfessionsAndOpensOne() throws Exception {
        Harness.signIn(Harness.backend(), 1001);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SchoolProfessionListActivity.class)
                .putExtra("school_id", 2).putExtra("school_name", "河南工业大学");
        SchoolProfessionListActivity a = Robolectric.buildActivity(SchoolProfessionListActivity.class, intent).setup().get();
        Harness.waitFor(() -> a.schoolProfessions.size() == 3);
        assertEquals("河南工业大学", a.titleView.getText().toString());
        a.refreshScrollView.pullDown();
        // A pull-down replaces the rows rather than appending them, so the count stays at 3 once
        // the refresh ends.
        Harness.waitFor(() -> a.schoolProfessions.size() == 3 && !a.refreshScrollView.isRefreshing());
        a.listView.performItemClick(null, 2, 2);
        // Position 2 in school 2's list carries spid 5, which is passed on to the detail screen.
        assertEquals(5, Harness.nextStarted().getIntExtra("spid", 0));
    }
}
