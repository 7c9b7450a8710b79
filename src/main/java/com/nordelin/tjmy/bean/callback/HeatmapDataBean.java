/*
 * One heat-map point: a position and a count attached to it.
 */
package com.nordelin.tjmy.bean.callback;

/**
 * 热力图数据点
 */
public class HeatmapDataBean {
    private double longitude;
    private double latitude;
    /**
     * A primitive int that defaults to 0 when it is never set.
     */
    private int count;

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
