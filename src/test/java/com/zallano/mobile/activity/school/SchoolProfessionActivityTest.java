/*
 * Checks the screen for one profession at one school, opened by an spid extra: its name, how many
 * schools offer it, the list of those schools, the consult button's background and where each row
 * leads. A failed load must leave the rows inert. Opening the screen from a profession hides the
 * profession row. Tests read views straight off the activity once the consult button shows, which
 * serves as the sign that loading finished.
 */
package com.zallano.mobile.activity.school;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.zallano.mobile.Harness;
import com.zallano.mobile.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.widget.dialog.ConsultDialog;

@RunWith(RobolectricTestRunner.class)
public class SchoolProfessionActivityTest {

    /**
     * Waiting for the consult button to become visible lets callers assert on loaded views without
     * a wait of their own.
     */
    private SchoolProfessionActivity open(int spid, boolean fromProfession) throws Exception {
        Harness.signIn(Harness.backend(), 1001);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SchoolProfessionActivity.class)
                .putExtra("spid", spid).putExtra("is_from_profession", fromProfession);
        SchoolProfessionActivity a = Robolectric.buildActivity(SchoolProfessionActivity.class, intent).setup().get();
        Harness.waitFor(() -> a.consultButton.getVisibility() == View.VISIBLE);
        return a;
    }

    /**
     * Reads the drawable resource the background was created from, through the Robolectric shadow,
     * since a Drawable itself does not expose its resource id.
     */
    private int consultBackground(SchoolProfessionActivity a) {
        return shadowOf(a.consultButton.getBackground()).getCreatedFromResId();
    }

    @Test
    public void showsTheProfessionAtTheSchoolAndOpensItsLinks() throws Exception {
        SchoolProfessionActivity a = open(1, false);
        assertEquals("机电一体化技术", a.nameView.getText().toString());
        // The count in the text ("3 schools offer this profession, tap to view") matches the three
        // rows of the school list adapter checked next.
        assertEquals("共有3所学校开设此专业，点击查看", a.professionNumView.getText().toString());
        assertEquals(3, a.schoolListView.getAdapter().getCount());
        // btn_full_main is the background for spid 1; the spid 5 test below expects btn_full_grey
        // instead.
        assertEquals(R.drawable.btn_full_main, consultBackground(a));
        a.schoolLayout.performClick();
        // The school row opens school 1, and next the profession row opens pid 1.
        assertEquals(1, Harness.nextStarted().getIntExtra("school_id", 0));
        a.professionLayout.performClick();
        assertEquals(1, Harness.nextStarted().getIntExtra("pid", 0));
        a.consultButton.performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof ConsultDialog);
    }

    @Test
    public void theSchoolAndProfessionRowsDoNothingWhenTheLoadFailed() throws Exception {
        Harness.signIn(Harness.backend(), 1001);
        // spid 999 has no record, and is_from_profession is left out of this intent.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SchoolProfessionActivity.class).putExtra("spid", 999);
        SchoolProfessionActivity a = Robolectric.buildActivity(SchoolProfessionActivity.class, intent).setup().get();
        // The 'profession does not exist' toast marks the failed load; the helper is bypassed
        // because its wait is for a successful load.
        Harness.waitFor(() -> "专业不存在".equals(Harness.toast()));
        a.schoolLayout.performClick();
        a.professionLayout.performClick();
        a.findViewById(R.id.tv_school_more).performClick();
        // None of the three clicks, including the more-schools link, starts an activity after the
        // failed load.
        assertNull(Harness.nextStarted());
    }

    @Test
    public void fromAProfessionHidesItAndAConsultedSchoolGreysTheButton() throws Exception {
        SchoolProfessionActivity a = open(5, true);
        assertEquals(View.GONE, a.professionLayout.getVisibility());
        // With is_from_profession set, the profession row is gone, and for spid 5 the fixture
        // yields the grey background instead of btn_full_main.
        assertEquals(R.drawable.btn_full_grey, consultBackground(a));
    }
}
