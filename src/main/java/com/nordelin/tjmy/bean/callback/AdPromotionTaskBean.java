/*
 * Data holder for one ad position promotion task: task and position ids and names, a charge, a
 * quota, a place with address, coordinates and radius, an expiry, and an accumulated return fee.
 * Money, radius and expiry are strings as received, while ids and coordinates are numbers that
 * read as 0 when unset.
 */
package com.nordelin.tjmy.bean.callback;

/**
 * 广告位推广任务（可接、已发布或已接）
 */
public class AdPromotionTaskBean {
    private long id;
    /**
     * recvId sits next to the task id; AdPromotionTaskRecvBean returns a value of the same name
     * when a task is taken.
     */
    private long recvId;
    private long categoryId;
    private long positionId;
    private String taskName;
    private String positionName;
    private String charge;
    private int limit;
    /**
     * limitSurplus has a getter but limit has none, so callers can read only the remaining count.
     */
    private int limitSurplus;
    private String poiName;
    private String address;
    private double longitude;
    /**
     * Coordinates are doubles that read as 0,0 when unset, which is a real point, so a missing
     * location cannot be told apart by its value.
     */
    private double latitude;
    private String radius;
    private String expireTime;
    private String accumulatedReturnFee;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getRecvId() {
        return recvId;
    }

    public void setRecvId(long recvId) {
        this.recvId = recvId;
    }

    public long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(long categoryId) {
        this.categoryId = categoryId;
    }

    public long getPositionId() {
        return positionId;
    }

    public String getTaskName() {
        return taskName;
    }

    public String getPositionName() {
        return positionName;
    }

    public String getCharge() {
        return charge;
    }

    public void setCharge(String charge) {
        this.charge = charge;
    }

    public int getLimitSurplus() {
        return limitSurplus;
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

    public String getRadius() {
        return radius;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }

    public String getAccumulatedReturnFee() {
        return accumulatedReturnFee;
    }
}
