/*
 * Redeems a coupon code for the given uid and returns the result as an ExchangeCouponBean.
 */
package com.nordelin.tjmy.mvp.model;

import com.nordelin.tjmy.base.BaseClient;
import com.nordelin.tjmy.base.BaseNordelinResponse;
import com.nordelin.tjmy.bean.callback.ExchangeCouponBean;
import rx.Observable;

/**
 * 兑换优惠券：网络请求
 */
public class ExchangeCouponModel {
    public Observable<BaseNordelinResponse<ExchangeCouponBean>> exchangeCoupon(long uid, String code) {
        return BaseClient.getNordelinApi().exchangeCoupon(uid, code);
    }
}
