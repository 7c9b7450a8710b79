/*
 * Redeems a coupon code for the given user id and passes the resulting ExchangeCouponBean to the
 * View.
 */
package com.nordelin.tjmy.mvp.contract;

import com.nordelin.tjmy.base.BasePresenter;
import com.nordelin.tjmy.base.BaseView;
import com.nordelin.tjmy.bean.callback.ExchangeCouponBean;

/**
 * 兑换优惠券
 */
public interface ExchangeCouponContract {
    interface View extends BaseView {
        void exchangeCouponRet(ExchangeCouponBean bean);
    }

    interface Presenter extends BasePresenter {
        void exchangeCoupon(long uid, String code);
    }
}
