/*
 * Stand-in for AMap location's AMapLocationClientOption (com.amap.api.location, not served).
 */
package com.amap.api.location;

public class AMapLocationClientOption {

    boolean onceLocation;
    boolean needAddress = true;

    /** Only one fix is reported, then locating stops. */
    public AMapLocationClientOption setOnceLocation(boolean onceLocation) {
        this.onceLocation = onceLocation;
        return this;
    }

    /** Whether fixes carry their address, POI name and area codes. */
    public AMapLocationClientOption setNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
        return this;
    }
}
