/*
 * Describes one nearby work shown while browsing: the work's id, name and cover; its owner's id,
 * name and avatar; a position with a point-of-interest name and address; a straight-line distance;
 * likeNum and pv counts; and tag strings. Each value is held as it was set and handed back through
 * a getter, with no logic between them, so any formatting or sorting happens in the caller.
 */
package com.nordelin.tjmy.bean.callback;

import java.util.List;

/**
 * 逛一逛 列表项（附近的作品）
 */
public class LookAroundBean {
    /**
     * uid identifies the work itself and is separate from ownerUid, which identifies its owner, so
     * do not swap them when opening a detail view or a profile.
     */
    private long uid;
    private long ownerUid;
    private String modelName;
    private String coverUrl;
    private String owner;
    private String avatarUrl;
    /**
     * Primitive doubles, so an unset position reads as 0.0, 0.0 rather than null.
     */
    private double longitude;
    private double latitude;
    private String poiName;
    private String address;
    /**
     * The distance is text as it was set, so convert it before sorting by distance.
     */
    private String linearDist;
    /**
     * likeNum and pv are longs, so counts above the int range are kept without overflow.
     */
    private long likeNum;
    private long pv;
    private String categoryName;
    /**
     * This may be null if no tags were set. getTags returns this same list, so edits made through
     * it change the bean.
     */
    private List<String> tags;

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public long getOwnerUid() {
        return ownerUid;
    }

    public void setOwnerUid(long ownerUid) {
        this.ownerUid = ownerUid;
    }

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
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

    public String getLinearDist() {
        return linearDist;
    }

    public void setLinearDist(String linearDist) {
        this.linearDist = linearDist;
    }

    public long getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(long likeNum) {
        this.likeNum = likeNum;
    }

    public long getPv() {
        return pv;
    }

    public void setPv(long pv) {
        this.pv = pv;
    }

    public List<String> getTags() {
        return tags;
    }

    /**
     * Stores the given reference, not a copy, so later changes to the caller's list also show up
     * here.
     */
    public void setTags(List<String> tags) {
        this.tags = tags;
    }
}
