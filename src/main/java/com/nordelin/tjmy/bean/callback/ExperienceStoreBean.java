/*
 * Describes one nearby offline store through the work it belongs to, a point-of-interest name, an
 * address, coordinates and a straight-line distance, all read and written through matching getters
 * and setters.
 */
package com.nordelin.tjmy.bean.callback;

/**
 * 附近的线下体验店
 */
public class ExperienceStoreBean {
    private long worksUid;//作品uid
    private String worksName;//作品（门店）名称
    private String poiName;//门店名称
    private String address;//地址
    /**
     * A boxed Double, unlike the primitive coordinates in the other beans here, so a missing value
     * stays null; unboxing a null into a double throws NullPointerException.
     */
    private Double longitude;//经度
    private Double latitude;//纬度
    /**
     * The distance is kept as text and returned as is, so parse it before comparing or sorting
     * numerically.
     */
    private String linearDist;//直线距离

    public long getWorksUid() {
        return worksUid;
    }

    public void setWorksUid(long worksUid) {
        this.worksUid = worksUid;
    }

    public String getWorksName() {
        return worksName;
    }

    public void setWorksName(String worksName) {
        this.worksName = worksName;
    }

    public String getPoiName() {
        return poiName;
    }

    public void setPoiName(String poiName) {
        this.poiName = poiName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public String getLinearDist() {
        return linearDist;
    }

    public void setLinearDist(String linearDist) {
        this.linearDist = linearDist;
    }
}
