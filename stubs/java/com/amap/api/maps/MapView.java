// Stand-in for the AMap 3D map SDK (com.amap.api.maps): the map view, a renderer. It draws a tile grid that
// moves with the camera, the my-location dot and the markers; a drag pans the camera. Its lifecycle calls
// keep the camera across a saved state and switch the map's location source.
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class MapView extends View {

    final AMap map;
    final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    float lastX;
    float lastY;
    boolean dragged;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        map = new AMap(this);
    }

    public AMap getMap() {
        return map;
    }

    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null && savedInstanceState.containsKey("amap_camera")) {
            double[] saved = savedInstanceState.getDoubleArray("amap_camera");
            map.camera = new CameraPosition(new LatLng(saved[0], saved[1]), (float) saved[2], 0, 0);
        }
    }

    public void onResume() {
        map.setResumed(true);
    }

    public void onPause() {
        map.setResumed(false);
    }

    public void onSaveInstanceState(Bundle outState) {
        CameraPosition camera = map.camera;
        outState.putDoubleArray("amap_camera",
                new double[]{camera.target.latitude, camera.target.longitude, camera.zoom});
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
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(0xFFF2EFE9);
        Projection projection = map.getProjection();
        float tile = 256 * getResources().getDisplayMetrics().density;
        float offsetX = (float) ((getWidth() / 2.0 - projection.centerX) % tile);
        float offsetY = (float) ((getHeight() / 2.0 - projection.centerY) % tile);
        paint.setColor(0xFFD9D4C7);
        paint.setStrokeWidth(1);
        for (float x = offsetX; x < getWidth(); x += tile) {
            canvas.drawLine(x, 0, x, getHeight(), paint);
        }
        for (float y = offsetY; y < getHeight(); y += tile) {
            canvas.drawLine(0, y, getWidth(), y, paint);
        }
        if (map.myLocation != null) {
            Point at = projection.toScreenLocation(
                    new LatLng(map.myLocation.getLatitude(), map.myLocation.getLongitude()));
            float r = 6 * getResources().getDisplayMetrics().density;
            paint.setColor(0x332196F3);
            canvas.drawCircle(at.x, at.y, r * 3, paint);
            paint.setColor(0xFF2196F3);
            canvas.drawCircle(at.x, at.y, r, paint);
        }
        List<Marker> markers = new ArrayList<>(map.markers);
        Collections.sort(markers, new Comparator<Marker>() {
            @Override
            public int compare(Marker a, Marker b) {
                return Float.compare(a.getZIndex(), b.getZIndex());
            }
        });
        for (Marker marker : markers) {
            marker.draw(canvas, projection, paint);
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
                Projection projection = map.getProjection();
                Point center = new Point(Math.round(getWidth() / 2f - (event.getX() - lastX)),
                        Math.round(getHeight() / 2f - (event.getY() - lastY)));
                lastX = event.getX();
                lastY = event.getY();
                CameraPosition camera = map.camera;
                map.setCamera(new CameraPosition(projection.fromScreenLocation(center), camera.zoom,
                        camera.tilt, camera.bearing), false);
                dragged = true;
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragged) {
                    map.finishDrag();
                }
                return true;
            default:
                return true;
        }
    }
}
