/*
 * Tops up the ad wallet in two steps. adRecharge places an order for an amount and returns a
 * UnifiedOrderBeanV2, then adRechargeOrderQuery reads that order's trade state by its id.
 */
package com.nordelin.tjmy.mvp.model;

import com.nordelin.tjmy.base.BaseClient;
import com.nordelin.tjmy.base.BaseNordelinResponse;
import com.nordelin.tjmy.bean.callback.TradeStateBean;
import com.nordelin.tjmy.bean.callback.UnifiedOrderBeanV2;
import rx.Observable;

/**
 * 广告钱包充值：下单与查询订单状态：网络请求
 */
public class AdWalletRechargeModel {
    public Observable<BaseNordelinResponse<UnifiedOrderBeanV2>> adRecharge(double fee) {
        return BaseClient.getNordelinApi().adRecharge(fee);
    }

    public Observable<BaseNordelinResponse<TradeStateBean>> adRechargeOrderQuery(long orderId) {
        return BaseClient.getNordelinApi().adRechargeOrderQuery(orderId);
    }
}
