/*
 * Applies a coupon code to the order with the given id; the View is only told that the call
 * finished, with no data.
 */
package com.nordelin.tjmy.mvp.contract;

import com.nordelin.tjmy.base.BasePresenter;
import com.nordelin.tjmy.base.BaseView;

/**
 * 订单使用优惠券
 */
public interface DiscountCouponContract {
    interface View extends BaseView {
        void useOrderDiscountCouponRet();
    }

    interface Presenter extends BasePresenter {
        void useOrderDiscountCoupon(long id, String code);
    }
}
