/*
 * Places a VR shooting demand for a team member and returns a PostSubordinateShootDemandBean. A
 * discount code can then be exchanged against that demand by demandId.
 */
package com.nordelin.tjmy.mvp.contract;

import com.nordelin.tjmy.base.BasePresenter;
import com.nordelin.tjmy.base.BaseView;
import com.nordelin.tjmy.bean.callback.PostSubordinateShootDemandBean;

/**
 * 为团队成员下VR拍摄订单，下单后可用折扣码抵扣
 */
public interface TeamVrOrderPlaceContract {
    interface View extends BaseView {
        void commitSubordinateShootingDemandRet(PostSubordinateShootDemandBean bean);

        void exchangeSubordinateDiscountCouponRet();
    }

    /**
     * By the rule on discounts, a rate of 0.85 would be sent as "8.5". longitude and latitude are
     * boxed Double and so may be null.
     */
    interface Presenter extends BasePresenter {
        /**
         * area 与 siteNum 至多一个有值；discounts 为折扣率乘以 10，不用折扣时为空
         */
        void commitSubordinateShootingDemand(long subordinateUid, String name, String phone, String address, String description,
                                             String shootVersionId, Double longitude, Double latitude, String poiName, String adCode,
                                             String area, String siteNum, String discounts);

        /**
         * demandId ties the exchange to a demand already placed. The callback
         * exchangeSubordinateDiscountCouponRet carries no data.
         */
        void exchangeSubordinateDiscountCoupon(long subordinateUid, long demandId, String code);
    }
}
