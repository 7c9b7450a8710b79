/*
 * Stand-in for AMap maps' Marker (com.amap.api.maps, not served): a mark placed on the map by
 * AMap.addMarker, drawn by the MapView until removed; it may carry an object of the app's.
 */
package com.amap.api.maps.model;

public class Marker {

    /** Told when a marker leaves the map; set by the map that placed it. */
    public interface Owner {
        void removed(Marker marker);
    }

    private final MarkerOptions options;
    private final Owner owner;
    private Object object;
    private boolean removed;

    public Marker(MarkerOptions options, Owner owner) {
        this.options = options;
        this.owner = owner;
    }

    public LatLng getPosition() {
        return options.position;
    }

    public BitmapDescriptor getIcon() {
        return options.icon;
    }

    public float getAnchorU() {
        return options.anchorU;
    }

    public float getAnchorV() {
        return options.anchorV;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public Object getObject() {
        return object;
    }

    public boolean isRemoved() {
        return removed;
    }

    public void remove() {
        if (!removed) {
            removed = true;
            if (owner != null) {
                owner.removed(this);
            }
        }
    }
}
