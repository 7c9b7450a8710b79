/*
 * Creates a WeChat unified order in one of two ways, by a long uid or by a string id. It then
 * queries the payment status by outTradeNo. The View has one creation callback that serves both
 * create requests.
 */
package com.nordelin.tjmy.mvp.contract;

import com.nordelin.tjmy.base.BasePresenter;
import com.nordelin.tjmy.base.BaseView;
import com.nordelin.tjmy.bean.callback.OrderStateBean;
import com.nordelin.tjmy.bean.callback.UnifiedOrderBean;

/**
 * 作品订单微信支付：下单与支付结果查询
 */
public interface OrderPaymentContract {
    interface View extends BaseView {
        void getUnifiedOrderRet(UnifiedOrderBean bean);
        void getOrderStatusRet(OrderStateBean bean);
    }

    interface Presenter extends BasePresenter {
        void getWechatMarketUnifiedOrder(long uid);
        void getWechatTargetUnifiedOrder(String id);
        void getOrderStatus(String outTradeNo);
    }
}
