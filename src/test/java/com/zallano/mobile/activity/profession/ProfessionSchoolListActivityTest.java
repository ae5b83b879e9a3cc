/*
 * Tests the list of schools offering a profession, along with its city, tuition and year filters.
 * pick taps a filter row, chooses an option from the OptionPickerDialog and waits for the reloaded
 * count. lastQuery returns the newest logged schoolList request, so the filter parameters that
 * were sent can be checked. The test applies the filters one after another, so each expected count
 * depends on the filters already set.
 */
package com.zallano.mobile.activity.profession;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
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

import app.widget.dialog.OptionPickerDialog;
import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class ProfessionSchoolListActivityTest {
    Backend backend;
    ProfessionSchoolListActivity a;

    private void pick(int viewId, int position, int expected) {
        a.findViewById(viewId).performClick();
        ((OptionPickerDialog) ShadowDialog.getLatestDialog()).optionList.performItemClick(null, position, position);
        Harness.waitFor(() -> a.schools.size() == expected && !a.scrollView.isRefreshing());
    }

    private String lastQuery() {
        // reduce keeps the last matching log line, or an empty string when no line matched.
        return backend.log.stream().filter(l -> l.contains("r=profession/schoolList")).reduce("", (x, y) -> y);
    }

    @Test
    public void listsTheSchoolsOfferingItWithCityTuitionAndYearFilters() throws Exception {
        backend = Harness.backend();
        Harness.signIn(backend, 1001);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProfessionSchoolListActivity.class)
                .putExtra("profession_id", 10).putExtra("profession_name", "计算机应用技术");
        a = Robolectric.buildActivity(ProfessionSchoolListActivity.class, intent).setup().get();
        Harness.waitFor(() -> a.schools.size() == 3);
        assertEquals("计算机应用技术", a.titleView.getText().toString());
        // The first request carries none of the filter parameters.
        assertFalse(lastQuery().matches(".*(city_code|price_type|year_type).*"));
        pick(R.id.rl_select_price, 1, 1);
        assertEquals("5000元以下", a.priceNameView.getText().toString());
        // Tuition option 0 clears that filter, which brings back all three schools.
        pick(R.id.rl_select_price, 0, 3);
        pick(R.id.rl_select_year, 2, 2);
        a.findViewById(R.id.rl_select_city).performClick();
        Intent choose = shadowOf(a).getNextStartedActivityForResult().intent;
        // The city chooser is answered directly with a city result; the new city narrows the list
        // to one school and is sent as city_code, with the earlier year choice still sent as
        // year_type=3.
        shadowOf(a).receiveResult(choose, Activity.RESULT_OK, new Intent().putExtra("city_code", "0379")
                .putExtra("city_name", "洛阳").putExtra("province_id", 17).putExtra("province_name", "河南省"));
        Harness.waitFor(() -> a.schools.size() == 1);
        assertEquals("洛阳", a.cityNameView.getText().toString());
        assertTrue(lastQuery().contains("city_code=0379") && lastQuery().contains("year_type=3"));
        // Switching the year to option 1 while keeping the city leaves no matching school, so the
        // empty view shows.
        a.findViewById(R.id.rl_select_year).performClick();
        ((OptionPickerDialog) ShadowDialog.getLatestDialog()).optionList.performItemClick(null, 1, 1);
        Harness.waitFor(() -> a.emptyView.getVisibility() == View.VISIBLE);
    }
}
