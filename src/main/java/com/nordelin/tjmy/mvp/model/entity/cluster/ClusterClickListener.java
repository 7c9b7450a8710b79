/*
 * Callback that receives a tapped cluster marker together with every item gathered into that
 * cluster.
 */
package com.nordelin.tjmy.mvp.model.entity.cluster;

import com.amap.api.maps.model.Marker;

import java.util.List;

/**
 * 聚合点点击：marker 与它聚合的全部点
 */
public interface ClusterClickListener {
    void onClick(Marker marker, List<ClusterItem> clusterItems);
}
