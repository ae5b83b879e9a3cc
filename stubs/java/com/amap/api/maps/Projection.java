// Stand-in for the AMap 3D map SDK (com.amap.api.maps): converts between points and screen pixels with the
// Web Mercator projection at the camera's zoom (256 dp a world tile at zoom 0), the camera target at the
// centre of the view.
package com.amap.api.maps;

import android.graphics.Point;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

public class Projection {

    final double worldSize;
    final double centerX;
    final double centerY;
    final int width;
    final int height;

    Projection(CameraPosition camera, int width, int height, float density) {
        this.worldSize = 256 * density * Math.pow(2, camera.zoom);
        this.width = width;
        this.height = height;
        this.centerX = worldX(camera.target.longitude);
        this.centerY = worldY(camera.target.latitude);
    }

    double worldX(double longitude) {
        return (longitude + 180) / 360 * worldSize;
    }

    double worldY(double latitude) {
        double lat = Math.toRadians(Math.max(-85.05112878, Math.min(85.05112878, latitude)));
        return (1 - Math.log(Math.tan(lat) + 1 / Math.cos(lat)) / Math.PI) / 2 * worldSize;
    }

    public Point toScreenLocation(LatLng latLng) {
        return new Point((int) Math.round(worldX(latLng.longitude) - centerX + width / 2.0),
                (int) Math.round(worldY(latLng.latitude) - centerY + height / 2.0));
    }

    public LatLng fromScreenLocation(Point point) {
        double x = point.x - width / 2.0 + centerX;
        double y = point.y - height / 2.0 + centerY;
        double longitude = x / worldSize * 360 - 180;
        double latitude = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y / worldSize))));
        return new LatLng(latitude, longitude);
    }
}
