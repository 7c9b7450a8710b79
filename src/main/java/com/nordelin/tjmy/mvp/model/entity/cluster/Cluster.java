/*
 * One cluster on the map: a center fixed at construction, the items gathered into it, and the
 * marker that draws it. ClusterOverlay creates and fills it through the package-private
 * constructor and adder while clustering, then attaches the marker on the main thread.
 */
package com.nordelin.tjmy.mvp.model.entity.cluster;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;

import java.util.ArrayList;
import java.util.List;

/**
 * 一个聚合点：以第一个点的位置为中心，收纳屏幕上离它不远的点
 */
public class Cluster {
    private final LatLng mCenterLatLng;
    private final List<ClusterItem> mClusterItems = new ArrayList<>();
    private Marker mMarker;

    Cluster(LatLng centerLatLng) {
        mCenterLatLng = centerLatLng;
    }

    void addClusterItem(ClusterItem item) {
        mClusterItems.add(item);
    }

    public int getClusterCount() {
        return mClusterItems.size();
    }

    public LatLng getCenterLatLng() {
        return mCenterLatLng;
    }

    public List<ClusterItem> getClusterItems() {
        // Returns the internal list itself rather than a copy, so changes made through it alter
        // the cluster.
        return mClusterItems;
    }

    public Marker getMarker() {
        return mMarker;
    }

    void setMarker(Marker marker) {
        mMarker = marker;
    }
}
