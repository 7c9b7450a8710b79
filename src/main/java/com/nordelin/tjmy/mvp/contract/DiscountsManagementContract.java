/*
 * Reads and writes one free-text discount description: loading returns a DiscountDetailBean, and
 * saving a detail string is acknowledged with no payload.
 */
package com.nordelin.tjmy.mvp.contract;

import com.nordelin.tjmy.base.BasePresenter;
import com.nordelin.tjmy.base.BaseView;
import com.nordelin.tjmy.bean.callback.DiscountDetailBean;

/**
 * 优惠说明
 */
public interface DiscountsManagementContract {
    interface View extends BaseView {
        void getDiscountDetailRet(DiscountDetailBean bean);
        void saveDiscountDetailRet();
    }

    interface Presenter extends BasePresenter {
        void getDiscountDetail();
        void saveDiscountDetail(String detail);
    }
}
