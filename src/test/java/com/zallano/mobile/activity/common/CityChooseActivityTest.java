/*
 * Tests the city picker opened with all_city set to 1 for user 1001. The picker shows a located
 * city, a grid of six hot cities and a list of three provinces. Each pick finishes the screen with
 * RESULT_OK and four extras: city code, city name, province id and province name. A province tap
 * instead starts ChooseDistrictActivity for a result, and the district reply comes back through
 * the same four extras.
 */
package com.zallano.mobile.activity.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.AdapterView;
import android.widget.TextView;

import com.zallano.mobile.Harness;
import com.zallano.mobile.activity.my.ChooseDistrictActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class CityChooseActivityTest {

    @Before
    public void setUp() throws Exception {
        // Signs user 1001 in against the Harness backend before every test, so the lists can load.
        Harness.signIn(Harness.backend(), 1001);
    }

    /**
     * Waits until the hot cities have loaded, since the grids and lists checked afterwards fill
     * only after that.
     */
    private CityChooseActivity start() {
        CityChooseActivity activity = Robolectric.buildActivity(CityChooseActivity.class,
                new Intent().putExtra("all_city", 1)).setup().get();
        Harness.waitFor(() -> activity.hotCities.size() > 0);
        return activity;
    }

    /**
     * Builds the row view from the list's own adapter and passes the position as both position and
     * id, so the item click listener receives a real row.
     */
    private void tap(AdapterView<?> list, int position) {
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    /**
     * Checks that the picker closed with RESULT_OK and all four extras; province_id defaults to
     * -1, so a missing extra fails the check against 1.
     */
    private void assertResult(Activity activity, String code, String name, int provinceId, String province) {
        ShadowActivity shadow = shadowOf(activity);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals(code, shadow.getResultIntent().getStringExtra("city_code"));
        assertEquals(name, shadow.getResultIntent().getStringExtra("city_name"));
        assertEquals(provinceId, shadow.getResultIntent().getIntExtra("province_id", -1));
        assertEquals(province, shadow.getResultIntent().getStringExtra("province_name"));
    }

    @Test
    public void showsTheLocatedHotAndProvinceListsAndReturnsAHotAndALocatedCity() {
        CityChooseActivity activity = start();
        assertEquals("杭州", ((TextView) activity.locationAdapter.getView(0, null, activity.locationGrid)).getText().toString());
        assertEquals(6, activity.hotGrid.getAdapter().getCount());
        assertEquals(3, activity.provinceList.getAdapter().getCount());
        // Position 3 of the six hot cities is expected to be 宁波 with code 0574, in 浙江省 with
        // province id 1.
        tap(activity.hotGrid, 3);
        assertResult(activity, "0574", "宁波", 1, "浙江省");
        CityChooseActivity located = start();
        // The province tap at position 1 comes before the located-city tap, and the result must
        // still be the located city 杭州 with code 0571.
        tap(located.provinceList, 1);
        tap(located.locationGrid, 0);
        assertResult(located, "0571", "杭州", 1, "浙江省");
    }

    @Test
    public void aProvinceOpensItsCitiesAndReturnsThePickedOne() {
        CityChooseActivity activity = start();
        // The first province, id 1, starts the district picker with parent_id 1 and all_city
        // carried over as 1.
        tap(activity.provinceList, 0);
        Intent districts = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(ChooseDistrictActivity.class.getName(), districts.getComponent().getClassName());
        assertEquals(1, districts.getIntExtra("parent_id", 0));
        assertEquals(1, districts.getIntExtra("all_city", 0));
        // The district reply names 宁波市, but the returned city_name must be 宁波, without the
        // trailing 市.
        shadowOf(activity).receiveResult(districts, Activity.RESULT_OK,
                new Intent().putExtra("district_name", "宁波市").putExtra("city_code", "0574"));
        assertResult(activity, "0574", "宁波", 1, "浙江省");
    }
}
