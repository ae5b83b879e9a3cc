// Stand-in for the AMap 3D map SDK (com.amap.api.maps): where the map's my-location layer gets its fixes.
// The map activates it while the my-location layer is on and the map is resumed.
package com.amap.api.maps;

import android.location.Location;

public interface LocationSource {

    void activate(OnLocationChangedListener listener);

    void deactivate();

    interface OnLocationChangedListener {
        void onLocationChanged(Location location);
    }
}
