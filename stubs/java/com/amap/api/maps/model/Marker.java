// Stand-in for the AMap 3D map SDK (com.amap.api.maps): a marker on the map. It sits at a point, or, after
// setPositionByPixels, at a fixed point of the screen (so its position follows the camera). A started
// animation moves it at once to where the animation ends.
package com.amap.api.maps.model;

import android.graphics.Point;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.animation.Animation;
import com.amap.api.maps.model.animation.TranslateAnimation;

public class Marker {

    final AMap map;
    LatLng position;
    Point pixel;
    Animation animation;

    public Marker(AMap map, MarkerOptions options) {
        this.map = map;
        this.position = options.position;
    }

    public LatLng getPosition() {
        if (pixel != null) {
            return map.getProjection().fromScreenLocation(pixel);
        }
        return position;
    }

    public void setPositionByPixels(int x, int y) {
        pixel = new Point(x, y);
    }

    public void setZIndex(float zIndex) {
    }

    public void setAnimation(Animation animation) {
        this.animation = animation;
    }

    public boolean startAnimation() {
        LatLng from = getPosition();
        if (!(animation instanceof TranslateAnimation) || from == null) {
            return false;
        }
        LatLng to = ((TranslateAnimation) animation).getTarget();
        float f = animation.getInterpolator() == null ? 1 : animation.getInterpolator().getInterpolation(1);
        LatLng end = new LatLng(from.latitude + (to.latitude - from.latitude) * f,
                from.longitude + (to.longitude - from.longitude) * f);
        if (pixel != null) {
            pixel = map.getProjection().toScreenLocation(end);
        } else {
            position = end;
        }
        return true;
    }
}
