/*
 * Stand-in for AMap maps' CameraUpdateFactory (com.amap.api.maps, not served).
 */
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

public final class CameraUpdateFactory {

    private CameraUpdateFactory() {
    }

    public static CameraUpdate newLatLng(LatLng target) {
        return new CameraUpdate((from, w, h) -> new CameraPosition(target, from.zoom));
    }

    public static CameraUpdate zoomTo(float zoom) {
        return new CameraUpdate((from, w, h) -> new CameraPosition(from.target, AMap.clampZoom(zoom)));
    }

    /** Centres the box and takes the nearest zoom at which it fits the view inside the padding. */
    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        return new CameraUpdate((from, w, h) -> {
            LatLng centre = new LatLng((bounds.southwest.latitude + bounds.northeast.latitude) / 2,
                    (bounds.southwest.longitude + bounds.northeast.longitude) / 2);
            double lngSpan = Math.max(bounds.northeast.longitude - bounds.southwest.longitude, 1e-6);
            double latSpan = Math.max(bounds.northeast.latitude - bounds.southwest.latitude, 1e-6);
            int width = Math.max(w - 2 * padding, 1), height = Math.max(h - 2 * padding, 1);
            // At zoom z the world is 256 * 2^z pixels wide (360 degrees).
            double zoomW = Math.log(width * 360.0 / (lngSpan * 256)) / Math.log(2);
            double zoomH = Math.log(height * 180.0 / (latSpan * 256)) / Math.log(2);
            return new CameraPosition(centre, AMap.clampZoom((float) Math.floor(Math.min(zoomW, zoomH))));
        });
    }
}
