// Stand-in for the AMap 3D map SDK (com.amap.api.maps): the map view, a renderer, here a plain View that
// draws nothing of the map. A drag pans the camera; its lifecycle calls switch the map's location source.
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.amap.api.maps.model.CameraPosition;

public class MapView extends View {

    final AMap map;
    float lastX;
    float lastY;
    boolean dragged;

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        map = new AMap(this);
    }

    public AMap getMap() {
        return map;
    }

    /**
     * Empty in this stub; in the AMap SDK the map view must get onCreate before it shows a map.
     */
    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
        map.setResumed(true);
    }

    public void onPause() {
        map.setResumed(false);
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onDestroy() {
        map.setResumed(false);
        map.markers.clear();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (getWidth() > 0 && getHeight() > 0) {
            map.onLaidOut();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                dragged = false;
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                Point center = new Point(Math.round(getWidth() / 2f - (event.getX() - lastX)),
                        Math.round(getHeight() / 2f - (event.getY() - lastY)));
                lastX = event.getX();
                lastY = event.getY();
                map.setCamera(new CameraPosition(map.getProjection().fromScreenLocation(center),
                        map.camera.zoom), false);
                dragged = true;
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragged) {
                    map.setCamera(map.camera, true);
                }
                return true;
            default:
                return true;
        }
    }
}
