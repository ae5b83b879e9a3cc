// Stand-in for the AMap 3D map SDK (com.amap.api.maps): which map controls show. The stand-in view draws
// no controls, so the settings are accepted and not kept.
package com.amap.api.maps;

public class UiSettings {

    public void setZoomControlsEnabled(boolean enabled) {
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
    }
}
