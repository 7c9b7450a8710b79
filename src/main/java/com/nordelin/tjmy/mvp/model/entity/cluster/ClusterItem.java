package com.nordelin.tjmy.mvp.model.entity.cluster;

import com.amap.api.maps.model.LatLng;

/**
 * 可聚合到地图上的一个点
 */
public interface ClusterItem {
    /**
     * 点的位置
     */
    LatLng getClusterPosition();

    /**
     * 点的名称（单点聚合时显示）
     */
    String getClusterTitle();
}
