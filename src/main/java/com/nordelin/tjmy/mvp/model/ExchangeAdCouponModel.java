/*
 * Redeems an ad coupon by its code; the reply carries no payload bean.
 */
package com.nordelin.tjmy.mvp.model;

import com.nordelin.tjmy.base.BaseClient;
import com.nordelin.tjmy.base.BaseNordelinResponse;
import rx.Observable;

/**
 * 兑换广告券：网络请求
 */
public class ExchangeAdCouponModel {
    public Observable<BaseNordelinResponse> exchangeAdCoupon(String code) {
        return BaseClient.getNordelinApi().exchangeAdCoupon(code);
    }
}
