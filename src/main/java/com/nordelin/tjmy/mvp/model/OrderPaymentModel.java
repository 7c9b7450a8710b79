/*
 * Forwards order-payment calls for works to the new backend API: two ways to place a WeChat
 * unified order and one order-status lookup. Each method passes its arguments through and returns
 * the API's Observable unchanged.
 */
package com.nordelin.tjmy.mvp.model;

import com.nordelin.tjmy.base.BaseClient;
import com.nordelin.tjmy.base.BaseNordelinResponse;
import com.nordelin.tjmy.bean.callback.OrderStateBean;
import com.nordelin.tjmy.bean.callback.UnifiedOrderBean;

import rx.Observable;

/**
 * 作品订单微信支付：下单与支付结果查询：网络请求
 */
public class OrderPaymentModel {
    /**
     * Places an order keyed by a numeric uid and always sends the fixed client value "APP".
     */
    public Observable<BaseNordelinResponse<UnifiedOrderBean>> getWechatMarketUnifiedOrder(long uid) {
        return BaseClient.getNordelinApi().getWechatMarketUnifiedOrder(uid, "APP");
    }

    /**
     * Places an order keyed by a string id; the third API argument is always null here.
     */
    public Observable<BaseNordelinResponse<UnifiedOrderBean>> getWechatTargetUnifiedOrder(String id) {
        return BaseClient.getNordelinApi().getWechatTargetUnifiedOrder(id, "APP", null);
    }

    /**
     * Calls the same endpoint as WalletRechargeModel.getOrderStatus, keyed by the out-trade
     * number.
     */
    public Observable<BaseNordelinResponse<OrderStateBean>> getOrderStatus(String outTradeNo) {
        return BaseClient.getNordelinApi().getOrderStatus(outTradeNo);
    }
}
