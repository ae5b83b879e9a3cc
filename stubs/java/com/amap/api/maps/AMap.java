// Stand-in for the AMap 3D map SDK (com.amap.api.maps): the map controller of a MapView. It keeps the
// camera, the markers and the my-location fix, which the view draws; each camera change tells the camera
// listener (change, then finish) on the main thread; the loaded listener hears once the view is laid out;
// the location source is active while the my-location layer is on and the view resumed.
package com.amap.api.maps;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class AMap {

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    public interface OnMapLoadedListener {
        void onMapLoaded();
    }

    public interface OnMapScreenShotListener {
        void onMapScreenShot(Bitmap bitmap);

        void onMapScreenShot(Bitmap bitmap, int status);
    }

    final MapView view;
    final Handler handler = new Handler(Looper.getMainLooper());
    final UiSettings uiSettings = new UiSettings();
    final List<Marker> markers = new ArrayList<>();
    CameraPosition camera = new CameraPosition(new LatLng(39.90923, 116.397428), 10, 0, 0);
    OnCameraChangeListener cameraChangeListener;
    OnMapLoadedListener mapLoadedListener;
    LocationSource locationSource;
    boolean myLocationEnabled;
    int myLocationType;
    boolean sourceActive;
    boolean resumed = true;
    boolean loaded;
    Location myLocation;

    AMap(MapView view) {
        this.view = view;
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraChangeListener = listener;
    }

    public void setOnMapLoadedListener(OnMapLoadedListener listener) {
        mapLoadedListener = listener;
        if (loaded && listener != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    mapLoadedListener.onMapLoaded();
                }
            });
        }
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setLocationSource(LocationSource source) {
        locationSource = source;
        updateLocationSource();
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        updateLocationSource();
    }

    public void setMyLocationType(int type) {
        myLocationType = type;
    }

    public void moveCamera(CameraUpdate update) {
        setCamera(update.applyTo(camera), true);
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public Projection getProjection() {
        return new Projection(camera, view.getWidth(), view.getHeight(),
                view.getResources().getDisplayMetrics().density);
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(this, view, options);
        markers.add(marker);
        view.invalidate();
        return marker;
    }

    public List<Marker> getMapScreenMarkers() {
        return new ArrayList<>(markers);
    }

    /** Draws the view as it is now into a bitmap and hands it to the listener. */
    public void getMapScreenShot(final OnMapScreenShotListener listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                int width = view.getWidth() > 0 ? view.getWidth() : 256;
                int height = view.getHeight() > 0 ? view.getHeight() : 256;
                Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                view.draw(new Canvas(bitmap));
                listener.onMapScreenShot(bitmap);
                listener.onMapScreenShot(bitmap, 1);
            }
        });
    }

    void setCamera(CameraPosition position, final boolean finished) {
        float zoom = Math.max(3f, Math.min(20f, position.zoom));
        camera = new CameraPosition(position.target, zoom, position.tilt, position.bearing);
        view.invalidate();
        final CameraPosition now = camera;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (cameraChangeListener != null) {
                    cameraChangeListener.onCameraChange(now);
                    if (finished) {
                        cameraChangeListener.onCameraChangeFinish(now);
                    }
                }
            }
        });
    }

    void finishDrag() {
        final CameraPosition now = camera;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (cameraChangeListener != null) {
                    cameraChangeListener.onCameraChangeFinish(now);
                }
            }
        });
    }

    void onLaidOut() {
        if (loaded) {
            return;
        }
        loaded = true;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (mapLoadedListener != null) {
                    mapLoadedListener.onMapLoaded();
                }
            }
        });
    }

    void setResumed(boolean resumed) {
        this.resumed = resumed;
        updateLocationSource();
    }

    void updateLocationSource() {
        boolean wanted = myLocationEnabled && resumed && locationSource != null;
        if (wanted && !sourceActive) {
            sourceActive = true;
            locationSource.activate(new LocationSource.OnLocationChangedListener() {
                @Override
                public void onLocationChanged(Location location) {
                    myLocation = location;
                    view.invalidate();
                }
            });
        } else if (!wanted && sourceActive) {
            sourceActive = false;
            if (locationSource != null) {
                locationSource.deactivate();
            }
        }
    }
}
