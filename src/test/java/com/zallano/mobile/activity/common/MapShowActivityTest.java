/*
 * Checks that the map display screen parses the latitude and longitude passed as string extras and
 * centres the camera exactly there at zoom 14.
 */
package com.zallano.mobile.activity.common;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.amap.api.maps.model.LatLng;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MapShowActivityTest {

    @Test
    public void centresOnThePlaceGiven() {
        MapShowActivity activity = Robolectric.buildActivity(MapShowActivity.class, new Intent()
                .putExtra("loc_latitude", "31.231706").putExtra("loc_longitude", "121.472644")
                .putExtra("loc_title", "人民广场")).setup().get();
        // The coordinates arrive as String extras, so the 1e-9 tolerance confirms they were parsed
        // without loss of precision.
        LatLng centre = activity.aMap.getCameraPosition().target;
        assertEquals(31.231706, centre.latitude, 1e-9);
        assertEquals(121.472644, centre.longitude, 1e-9);
        assertEquals(14f, activity.aMap.getCameraPosition().zoom, 0f);
    }
}
