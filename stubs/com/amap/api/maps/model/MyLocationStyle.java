/*
 * Stand-in for AMap maps' MyLocationStyle (com.amap.api.maps, not served): how the map shows this
 * machine's location; type 1 locates once and moves the camera there.
 */
package com.amap.api.maps.model;

public class MyLocationStyle {

    private int type = 1;

    public MyLocationStyle myLocationType(int type) {
        this.type = type;
        return this;
    }

    public int getMyLocationType() {
        return type;
    }
}
