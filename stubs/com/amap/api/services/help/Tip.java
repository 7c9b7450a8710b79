/*
 * Stand-in for AMap search's Tip (com.amap.api.services, not served): one suggestion for typed
 * text.
 */
package com.amap.api.services.help;

import com.amap.api.services.core.LatLonPoint;

public class Tip {

    private final String name;
    private final String adcode;
    private final String typeCode;
    private LatLonPoint point;
    private String address;

    Tip(String name, String adcode, String typeCode, LatLonPoint point, String address) {
        this.name = name;
        this.adcode = adcode;
        this.typeCode = typeCode;
        this.point = point;
        this.address = address;
    }

    public String getName() {
        return name;
    }

    public String getAdcode() {
        return adcode;
    }

    public String getTypeCode() {
        return typeCode;
    }

    /** The point, or null for a tip that names no single place. */
    public LatLonPoint getPoint() {
        return point;
    }

    public void setPostion(LatLonPoint point) {
        this.point = point;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
