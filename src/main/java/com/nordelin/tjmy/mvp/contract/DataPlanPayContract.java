/*
 * Creates a recharge order from a number of months and a fee, then queries that order's trade
 * state by its long order id.
 */
package com.nordelin.tjmy.mvp.contract;

import com.nordelin.tjmy.base.BasePresenter;
import com.nordelin.tjmy.base.BaseView;
import com.nordelin.tjmy.bean.callback.TradeStateBean;
import com.nordelin.tjmy.bean.callback.UnifiedOrderBeanV2;

/**
 * 云商空间租赁支付：下单、查询订单状态、核销优惠券
 */
public interface DataPlanPayContract {
    interface View extends BaseView {
        void dataPlanRechargeRet(UnifiedOrderBeanV2 bean);
        void dataPlanRechargeOrderQueryRet(TradeStateBean bean);
    }

    interface Presenter extends BasePresenter {
        void dataPlanRecharge(int months, double fee);
        void dataPlanRechargeOrderQuery(long orderId);
        /**
         * Unlike the other two requests, coupon exchange has no View callback of its own in this
         * contract.
         */
        void exchangeCommercialSpaceCoupon(String code);
    }
}
