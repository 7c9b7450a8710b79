/*
 * Reads, writes and deletes the renting details attached to a work. All three calls are keyed by
 * worksUid on the new backend API.
 */
package com.nordelin.tjmy.mvp.model;

import com.nordelin.tjmy.base.BaseClient;
import com.nordelin.tjmy.base.BaseNordelinResponse;
import com.nordelin.tjmy.bean.callback.RentingDetailBean;

import rx.Observable;

/**
 * 作品的租房信息：查看、设置、删除
 */
public class RentingHouseModel {
    public Observable<BaseNordelinResponse<RentingDetailBean>> getRentingDetail(long worksUid) {
        return BaseClient.getNordelinApi().getRentingDetail(worksUid);
    }

    /**
     * All nine fields are always sent together in the API's order. The numeric parameters are
     * primitives and cannot be null, so even a change to one field must supply every value.
     * rentalPrice and area go out as floats without rounding.
     */
    public Observable<BaseNordelinResponse> setRentingDetail(long worksUid, float rentalPrice, float area, String rentalMode,
                                                           int roomNum, int hallNum, int bathroomNum, String orientation, String renovation) {
        return BaseClient.getNordelinApi().setRentingDetail(worksUid, rentalPrice, area, rentalMode, roomNum, hallNum, bathroomNum, orientation, renovation);
    }

    public Observable<BaseNordelinResponse> deleteRentingDetail(long worksUid) {
        return BaseClient.getNordelinApi().deleteRentingDetail(worksUid);
    }
}
