/*
 * Places an ad order and saves work tags through the agency variants of the API.
 */
package com.nordelin.tjmy.mvp.model;

import com.nordelin.tjmy.base.BaseClient;
import com.nordelin.tjmy.base.BaseNordelinResponse;
import rx.Observable;

/**
 * 投放广告：代下单与保存作品标签：网络请求
 */
public class AdOrderPlaceMarketDetailModel {
    public Observable<BaseNordelinResponse> createAdOrder(long worksUid, String positionIds, String startDate, int weeks) {
        // positionIds travels as one string and weeks as an int count from startDate; the reply
        // carries no payload bean.
        return BaseClient.getNordelinApi().placeAdOrderAgency(worksUid, positionIds, startDate, weeks);
    }

    public Observable<BaseNordelinResponse> saveTags(long worksUid, String tags) {
        return BaseClient.getNordelinApi().saveTagsAgency(worksUid, tags);
    }
}
