/*
 * Submits a house-shooting demand to the new backend API in one request.
 */
package com.nordelin.tjmy.mvp.model;

import com.nordelin.tjmy.base.BaseClient;
import com.nordelin.tjmy.base.BaseNordelinResponse;

import rx.Observable;

/**
 * 发布房源拍摄需求（客资登记）：网络请求。房源为拍摄地址，需求为说明。
 */
public class ReleaseHouseShootingDemandModel {
    /**
     * The API call takes name and phone first and then apartment and demand, unlike this method's
     * order. Swapping arguments here would mislabel the fields.
     */
    public Observable<BaseNordelinResponse> commitHouseShootingDemand(String apartment, String demand, String name, String phone) {
        return BaseClient.getNordelinApi().commitHouseShootingDemand(name, phone, apartment, demand);
    }
}
