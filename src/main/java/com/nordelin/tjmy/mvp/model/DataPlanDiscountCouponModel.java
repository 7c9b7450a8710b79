/*
 * Looks up a coupon by its code, or generates a shooting discount coupon from a rate. Both return
 * a DiscountCouponBean.
 */
package com.nordelin.tjmy.mvp.model;

import com.nordelin.tjmy.base.BaseClient;
import com.nordelin.tjmy.base.BaseNordelinResponse;
import com.nordelin.tjmy.mvp.model.entity.DiscountCouponBean;
import rx.Observable;

/**
 * 查询或生成折扣优惠券：网络请求
 */
public class DataPlanDiscountCouponModel {
    public Observable<BaseNordelinResponse<DiscountCouponBean>> getCommercialSpaceCouponDetail(String code) {
        return BaseClient.getNordelinApi().getCommercialSpaceCouponDetail(code);
    }

    public Observable<BaseNordelinResponse<DiscountCouponBean>> generateShootDiscountCoupon(double rate) {
        return BaseClient.getNordelinApi().generateShootDiscountCoupon(rate);
    }
}
