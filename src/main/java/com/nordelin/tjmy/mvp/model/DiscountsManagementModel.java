/*
 * Reads and saves the discount description text; saving sends the whole detail string and gets
 * back a response with no payload.
 */
package com.nordelin.tjmy.mvp.model;

import com.nordelin.tjmy.base.BaseClient;
import com.nordelin.tjmy.base.BaseNordelinResponse;
import com.nordelin.tjmy.bean.callback.DiscountDetailBean;
import rx.Observable;

/**
 * 优惠说明：网络请求
 */
public class DiscountsManagementModel {
    public Observable<BaseNordelinResponse<DiscountDetailBean>> getDiscountDetail() {
        return BaseClient.getNordelinApi().getDiscountDetail();
    }

    public Observable<BaseNordelinResponse> saveDiscountDetail(String detail) {
        return BaseClient.getNordelinApi().saveDiscountDetail(detail);
    }
}
