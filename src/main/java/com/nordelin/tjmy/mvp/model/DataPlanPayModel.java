/*
 * Pays for a data plan in two steps: dataPlanRecharge orders a number of months at a fee, then
 * dataPlanRechargeOrderQuery reads the trade state by the returned order id. A coupon code can be
 * redeemed separately.
 */
package com.nordelin.tjmy.mvp.model;

import com.nordelin.tjmy.base.BaseClient;
import com.nordelin.tjmy.base.BaseNordelinResponse;
import com.nordelin.tjmy.bean.callback.TradeStateBean;
import com.nordelin.tjmy.bean.callback.UnifiedOrderBeanV2;
import rx.Observable;

/**
 * 云商空间租赁支付：下单、查询订单状态、核销优惠券：网络请求
 */
public class DataPlanPayModel {
    public Observable<BaseNordelinResponse<UnifiedOrderBeanV2>> dataPlanRecharge(int months, double fee) {
        return BaseClient.getNordelinApi().dataPlanRecharge(months, fee);
    }

    public Observable<BaseNordelinResponse<TradeStateBean>> dataPlanRechargeOrderQuery(long orderId) {
        return BaseClient.getNordelinApi().dataPlanRechargeOrderQuery(orderId);
    }

    public Observable<BaseNordelinResponse> exchangeCommercialSpaceCoupon(String code) {
        // Redeeming a coupon returns an untyped response with no payload bean.
        return BaseClient.getNordelinApi().exchangeCommercialSpaceCoupon(code);
    }
}
