/*
 * Reads and saves a team member's space rental settings by subordinateUid, and generates a
 * shooting discount coupon from a rate. Area, rent and coupon code are saved as strings. The
 * generated coupon comes back as a DiscountCouponBean.
 */
package com.nordelin.tjmy.mvp.contract;

import com.nordelin.tjmy.base.BasePresenter;
import com.nordelin.tjmy.base.BaseView;
import com.nordelin.tjmy.bean.callback.SubordinateSpaceSettingBean;
import com.nordelin.tjmy.mvp.model.entity.DiscountCouponBean;

/**
 * 团队成员的空间出租设置：面积、租金与折扣码，可生成拍摄折扣码
 */
public interface TeamSpaceRentSettingContract {
    interface View extends BaseView {
        void getSubordinateSpaceSettingRet(SubordinateSpaceSettingBean bean);

        /**
         * Carries no data; it only acknowledges the save.
         */
        void saveSubordinateSpaceSettingRet();

        void generateShootDiscountCouponRet(DiscountCouponBean bean);
    }

    interface Presenter extends BasePresenter {
        void getSubordinateSpaceSetting(long subordinateUid);

        /**
         * storeTotalArea, spaceRentalPrice and couponCode are all strings.
         */
        void saveSubordinateSpaceSetting(long subordinateUid, String storeTotalArea, String spaceRentalPrice, String couponCode);

        /**
         * rate 为折扣率，0 到 1 之间（不含）
         */
        void generateShootDiscountCoupon(double rate);
    }
}
