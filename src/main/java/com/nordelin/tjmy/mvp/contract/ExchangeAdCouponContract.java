/*
 * Redeems an ad coupon by its code string; the View's callback carries no result data, only
 * completion.
 */
package com.nordelin.tjmy.mvp.contract;

import com.nordelin.tjmy.base.BasePresenter;
import com.nordelin.tjmy.base.BaseView;

/**
 * 兑换广告券
 */
public interface ExchangeAdCouponContract {
    interface View extends BaseView {
        void exchangeAdCouponRet();
    }

    interface Presenter extends BasePresenter {
        void exchangeAdCoupon(String code);
    }
}
