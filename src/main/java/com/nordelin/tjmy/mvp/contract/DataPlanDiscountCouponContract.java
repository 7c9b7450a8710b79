/*
 * Either looks up an existing coupon by its code or generates a new one from a double rate; both
 * results are a DiscountCouponBean, delivered on separate View callbacks.
 */
package com.nordelin.tjmy.mvp.contract;

import com.nordelin.tjmy.base.BasePresenter;
import com.nordelin.tjmy.base.BaseView;
import com.nordelin.tjmy.mvp.model.entity.DiscountCouponBean;

/**
 * 查询或生成折扣优惠券
 */
public interface DataPlanDiscountCouponContract {
    interface View extends BaseView {
        void getCommercialSpaceCouponDetailRet(DiscountCouponBean bean);
        void generateShootDiscountCouponRet(DiscountCouponBean bean);
    }

    interface Presenter extends BasePresenter {
        void getCommercialSpaceCouponDetail(String code);
        void generateShootDiscountCoupon(double rate);
    }
}
