/*
 * Builds the create and edit requests for an ad category by handing fields straight to the
 * Nordelin API.
 */
package com.nordelin.tjmy.mvp.model;

import com.nordelin.tjmy.base.BaseClient;
import com.nordelin.tjmy.base.BaseNordelinResponse;
import rx.Observable;

/**
 * 新增或编辑广告位：网络请求
 */
public class AdCategoryEditModel {
    public Observable<BaseNordelinResponse> createAdCategory(String name, String intro, String adCode, String address, String poiName, Double longitude, Double latitude, String tags) {
        // The final argument is always passed as null.
        return BaseClient.getNordelinApi().createAdCategory(name, intro, adCode, address, poiName, longitude, latitude, tags, null);
    }

    public Observable<BaseNordelinResponse> editAdCategory(long categoryId, String name, String intro, String adCode, String address, String poiName, Double longitude, Double latitude, String tags) {
        // The two slots after latitude are passed as null; AdCategoryMgtModel calls the same
        // editAdCategory with only categoryId and effective set.
        return BaseClient.getNordelinApi().editAdCategory(categoryId, name, intro, adCode, address, poiName, longitude, latitude, null, null, tags);
    }
}
