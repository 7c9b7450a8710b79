/*
 * Takes a shooting order id through every step: read the payment detail, create a WeChat order,
 * query its trade state, or mark it paid offline. Each of the four requests has one View callback.
 */
package com.nordelin.tjmy.mvp.contract;

import com.nordelin.tjmy.base.BasePresenter;
import com.nordelin.tjmy.base.BaseView;
import com.nordelin.tjmy.bean.callback.OrderPayDetailBean;
import com.nordelin.tjmy.bean.callback.TradeStateBean;
import com.nordelin.tjmy.bean.callback.UnifiedOrderBeanV2;

/**
 * 拍摄订单支付：微信支付（下单、查询支付状态）或线下支付
 */
public interface PayForShootingContract {
    interface View extends BaseView {
        void getOrderPayDetailRet(OrderPayDetailBean bean);

        void getWechatShootingUnifiedOrderRet(UnifiedOrderBeanV2 bean);

        void shootingUnifiedOrderQueryRet(TradeStateBean bean);

        /**
         * Carries no data; the offline payment is only acknowledged.
         */
        void offlinePayForShootingRet();
    }

    interface Presenter extends BasePresenter {
        void getOrderPayDetail(long id);

        void getWechatShootingUnifiedOrder(long id);

        void shootingUnifiedOrderQuery(long id);

        void offlinePayForShooting(long id);
    }
}
