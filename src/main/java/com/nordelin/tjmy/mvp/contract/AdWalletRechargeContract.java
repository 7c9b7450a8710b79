/*
 * adRecharge creates a recharge order for the given fee and returns the unified order bean.
 * adRechargeOrderQuery looks up a trade state by order id.
 */
package com.nordelin.tjmy.mvp.contract;

import com.nordelin.tjmy.base.BasePresenter;
import com.nordelin.tjmy.base.BaseView;
import com.nordelin.tjmy.bean.callback.TradeStateBean;
import com.nordelin.tjmy.bean.callback.UnifiedOrderBeanV2;

/**
 * 广告钱包充值：下单与查询订单状态
 */
public interface AdWalletRechargeContract {
    interface View extends BaseView {
        void adRechargeRet(UnifiedOrderBeanV2 bean);
        void adRechargeOrderQueryRet(TradeStateBean bean);
    }

    interface Presenter extends BasePresenter {
        void adRecharge(double fee);
        void adRechargeOrderQuery(long orderId);
    }
}
