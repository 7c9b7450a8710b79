/*
 * Carries one work found by a map search, with its id, name, cover, coordinates and address.
 * Implementing ClusterItem lets clustering code group these works on the map. That code reads each
 * item only through the two overridden methods, which derive a position and a title from the
 * stored fields.
 */
package com.nordelin.tjmy.bean.callback;

import com.amap.api.maps.model.LatLng;
import com.nordelin.tjmy.mvp.model.entity.cluster.ClusterItem;

/**
 * 地图搜索到的作品，可聚合到地图上
 */
public class MapSearchBean implements ClusterItem {
    private long uid;//作品编号
    private String modelName;//作品名称
    private String coverUrl;//封面
    private double longitude;//经度
    private double latitude;//纬度
    private String address;//地址

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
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

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * Builds a new LatLng on every call, latitude first and longitude second, as the LatLng
     * constructor expects. Swapping them would move a work at lat 39.9, lng 116.4 to the point
     * (116.4, 39.9).
     */
    @Override
    public LatLng getClusterPosition() {
        return new LatLng(latitude, longitude);
    }

    /**
     * The cluster title is the work name, so it is null if modelName was never set.
     */
    @Override
    public String getClusterTitle() {
        return modelName;
    }
}
