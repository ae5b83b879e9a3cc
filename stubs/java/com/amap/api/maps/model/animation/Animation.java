// Stand-in for the AMap 3D map SDK (com.amap.api.maps): a marker animation. Its interpolator says where it
// ends; the duration is accepted and not kept, as the marker moves at once.
package com.amap.api.maps.model.animation;

import android.view.animation.Interpolator;

public abstract class Animation {

    Interpolator interpolator;

    public void setDuration(long duration) {
    }

    public void setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
    }

    public Interpolator getInterpolator() {
        return interpolator;
    }
}
