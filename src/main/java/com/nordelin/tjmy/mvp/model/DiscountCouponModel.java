/*
 * Applies a coupon code to the order with the given id; the reply carries no payload bean.
 */
package com.nordelin.tjmy.mvp.model;

import com.nordelin.tjmy.base.BaseClient;
import com.nordelin.tjmy.base.BaseNordelinResponse;
import rx.Observable;

/**
 * 订单使用优惠券：网络请求
 */
public class DiscountCouponModel {
    public Observable<BaseNordelinResponse> useOrderDiscountCoupon(long id, String code) {
        return BaseClient.getNordelinApi().useOrderDiscountCoupon(id, code);
    }
}
