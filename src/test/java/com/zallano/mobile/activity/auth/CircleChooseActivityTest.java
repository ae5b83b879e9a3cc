/*
 * Tests CircleChooseActivity's two-step choice. Tapping the selector starts ChooseDistrictActivity
 * for a result, the returned district_id starts ChooseCircleListActivity with that id, and the
 * circle result is saved to the user before MainActivity opens. The first test fakes both results.
 * The second runs the real circle list for a district with one entry and hands back the result
 * that list's own enter button produced. Each test signs in its own uid, so the stored user row
 * can be checked afterwards.
 */
package com.zallano.mobile.activity.auth;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.zallano.mobile.Harness;
import com.zallano.mobile.R;
import com.zallano.mobile.YMApplication;
import com.zallano.mobile.activity.MainActivity;
import com.zallano.mobile.activity.my.ChooseCircleListActivity;
import com.zallano.mobile.activity.my.ChooseDistrictActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class CircleChooseActivityTest {

    @Test
    public void districtThenCircleIsStoredAndOpensMain() throws Exception {
        Backend backend = Harness.backend();
        Harness.signIn(backend, 1005);
        CircleChooseActivity a = Robolectric.buildActivity(CircleChooseActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(a);
        a.findViewById(R.id.rl_select).performClick();
        // getNextStartedActivityForResult takes the request off the shadow's queue, so each call
        // sees the next request in order.
        Intent district = shadow.getNextStartedActivityForResult().intent;
        assertEquals(ChooseDistrictActivity.class.getName(), district.getComponent().getClassName());
        // Delivering the district result is what starts the circle list; no tap is needed in
        // between.
        shadow.receiveResult(district, Activity.RESULT_OK, new Intent().putExtra("district_id", 330106));
        Intent circles = shadow.getNextStartedActivityForResult().intent;
        assertEquals(ChooseCircleListActivity.class.getName(), circles.getComponent().getClassName());
        assertEquals(330106, circles.getIntExtra("district_id", 0));
        // Of these extras, only circle_id and the circle name are checked below.
        shadow.receiveResult(circles, Activity.RESULT_OK, new Intent().putExtra("circle_id", 3)
                .putExtra("circle_name", "专升本交流圈").putExtra("city_name", "杭州").putExtra("city_code", "0571"));
        // The test waits for the activity to finish saving before it looks for the started
        // MainActivity.
        Harness.waitFor(a::isFinishing);
        assertEquals(MainActivity.class.getName(), Harness.nextStarted().getComponent().getClassName());
        assertEquals(3, backend.store.find("users", "uid", 1005).get("circle_id").getAsInt());
        // The name must also reach the in-memory user info, not only the store.
        assertEquals("专升本交流圈", YMApplication.getInstance().getUserInfo().getCircle_name());
    }

    @Test
    public void enteringWithoutASchoolStoresNoCircleAndOpensMain() throws Exception {
        Backend backend = Harness.backend();
        Harness.signIn(backend, 1006);
        CircleChooseActivity a = Robolectric.buildActivity(CircleChooseActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(a);
        a.findViewById(R.id.rl_select).performClick();
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("district_id", 121));
        Intent circles = shadow.getNextStartedActivityForResult().intent;
        // The circle list is built from the exact intent the chooser started, so it receives
        // district 121.
        ChooseCircleListActivity list = Robolectric.buildActivity(ChooseCircleListActivity.class, circles).setup().get();
        // The list must hold its one entry before the enter button is pressed.
        Harness.waitFor(() -> list.circles.size() == 1);
        list.enterButton.performClick();
        // The list's own result intent is handed back, so the chooser gets exactly what the enter
        // button produced.
        shadow.receiveResult(circles, Activity.RESULT_OK, shadowOf(list).getResultIntent());
        Harness.waitFor(a::isFinishing);
        assertEquals(MainActivity.class.getName(), Harness.nextStarted().getComponent().getClassName());
        JsonObject user = backend.store.find("users", "uid", 1006);
        // The expected string is circle_id 0, an empty circle name and city code 0574 joined by
        // single spaces, which is why two spaces appear in the middle.
        assertEquals("0  0574", user.get("circle_id") + " " + user.get("circle_name").getAsString() + " "
                + user.get("city_code").getAsString());
    }
}
