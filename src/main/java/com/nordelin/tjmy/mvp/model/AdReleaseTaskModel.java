/*
 * Publishes a promotion task for one ad position. longitude and latitude are primitive doubles and
 * must be given, while radius is a boxed Double and may be null.
 */
package com.nordelin.tjmy.mvp.model;

import com.nordelin.tjmy.base.BaseClient;
import com.nordelin.tjmy.base.BaseNordelinResponse;
import rx.Observable;

/**
 * 发布广告位推广任务：网络请求
 */
public class AdReleaseTaskModel {
    public Observable<BaseNordelinResponse> commitAdPositionPromotionTask(long positionId, String name, double charge, int limit, String address, String poiName, double longitude, double latitude, Double radius, String expireTime) {
        return BaseClient.getNordelinApi().commitAdPositionPromotionTask(positionId, name, charge, limit, address, poiName, longitude, latitude, radius, expireTime);
    }
}
