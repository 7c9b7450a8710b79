/*
 * Stand-in for AMap maps' CameraPosition (com.amap.api.maps, not served): where the map looks and
 * how near.
 */
package com.amap.api.maps.model;

public final class CameraPosition {

    public final LatLng target;
    public final float zoom;

    public CameraPosition(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
