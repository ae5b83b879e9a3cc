/*
 * Walks the place picker through one session for user 1001. First, a send with nothing picked is
 * refused and the first location fills the nearby-place list. Next, moving the camera reloads that
 * list around the new centre and choosing a search tip replaces it. The final send stores the
 * picked place in AppState.currentPoi and finishes with a map image key whose file must exist in
 * the backend store.
 */
package com.zallano.mobile.activity.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.zallano.mobile.Harness;
import com.zallano.mobile.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.config.AppState;
import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class MapChooseActivityTest {
    /**
     * Held as a field so that firstPlace can read the list of the screen under test.
     */
    MapChooseActivity activity;

    /**
     * Returns the first nearby place's title, or an empty string while the adapter is empty, so
     * waitFor can poll it before any results arrive.
     */
    private String firstPlace() {
        return activity.poiAdapter.getCount() == 0 ? "" : activity.lstPoi.get(0).getTitle();
    }

    @Test
    public void locatesFollowsPansAndTipsAndReturnsThePickedPlaceWithItsMap() throws Exception {
        Backend backend = Harness.backend();
        Harness.signIn(backend, 1001);
        activity = Robolectric.buildActivity(MapChooseActivity.class, new Intent()).setup().get();
        activity.findViewById(R.id.btn_send).performClick();
        assertEquals("请选择地址", Harness.toast());
        Harness.waitFor(() -> "人民广场花苑".equals(firstPlace()));
        assertEquals("上海市", activity.cityName);

        // Moving the camera alone brings a new list of places, and the current point follows the
        // new centre latitude.
        activity.aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(31.2079, 121.4928), 16));
        Harness.waitFor(() -> "大同中学".equals(firstPlace()));
        assertEquals(31.2079, activity.currentPoint.getLatitude(), 1e-9);

        activity.searchText.setText("小学");
        // Typing 小学 yields two tips; choosing index 1 centres the list on that tip's place.
        Harness.waitFor(() -> activity.tips != null && activity.tips.size() == 2);
        activity.searchText.getOnItemClickListener().onItemClick(null, null, 1, 1);
        Harness.waitFor(() -> "成都北路小学".equals(firstPlace()));
        activity.listView.performItemClick(null, 0, 0);
        assertEquals(0, activity.poiAdapter.getSelectedPosition());

        activity.findViewById(R.id.btn_send).performClick();
        Harness.waitFor(activity::isFinishing);
        assertEquals("成都北路小学", AppState.currentPoi.getTitle());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        String key = shadowOf(activity).getResultIntent().getStringExtra("loc_image");
        // The returned key must start with foster/0/1/map_, and the store holds the file under
        // that key with a leading slash.
        assertTrue(key, key.startsWith("foster/0/1/map_"));
        assertNotNull(backend.store.file("/" + key));
    }
}
