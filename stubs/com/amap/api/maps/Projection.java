/*
 * Stand-in for AMap maps' Projection (com.amap.api.maps, not served): turns map points into view
 * pixels and back at the map's camera, the same way the MapView stand-in draws them.
 */
package com.amap.api.maps;

import android.graphics.Point;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

public final class Projection {

    private final CameraPosition camera;
    private final int width;
    private final int height;

    Projection(CameraPosition camera, int width, int height) {
        this.camera = camera;
        this.width = width;
        this.height = height;
    }

    /** Pixels per degree at the camera's zoom: the world is 256 * 2^zoom pixels wide. */
    static double scale(float zoom) {
        return 256 * Math.pow(2, zoom) / 360.0;
    }

    public Point toScreenLocation(LatLng point) {
        double s = scale(camera.zoom);
        return new Point((int) Math.round(width / 2.0 + (point.longitude - camera.target.longitude) * s),
                (int) Math.round(height / 2.0 - (point.latitude - camera.target.latitude) * s));
    }

    public LatLng fromScreenLocation(Point point) {
        double s = scale(camera.zoom);
        return new LatLng(camera.target.latitude - (point.y - height / 2.0) / s,
                camera.target.longitude + (point.x - width / 2.0) / s);
    }
}
