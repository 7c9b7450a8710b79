/*
 * Every method takes only the order id and returns the Nordelin API's Observable unchanged, so
 * this class adds no state, checks or retries. Buyer and merchant views of the same order use
 * separate endpoints, and the payment pair is two independent calls.
 */
package com.nordelin.tjmy.mvp.model;

import com.nordelin.tjmy.base.BaseClient;
import com.nordelin.tjmy.base.BaseNordelinResponse;
import com.nordelin.tjmy.bean.callback.MerchandiseOrderBean;
import com.nordelin.tjmy.bean.callback.TradeStateBean;
import com.nordelin.tjmy.bean.callback.UnifiedOrderBeanV2;

import rx.Observable;

/**
 * 商品订单详情：买家提货、收货、微信支付，商家发货：网络请求
 */
public class MerchandiseOrderDetailModel {
    public Observable<BaseNordelinResponse<MerchandiseOrderBean>> getMerchandiseOrderDetail(long orderId) {
        return BaseClient.getNordelinApi().getMerchandiseOrderDetail(orderId);
    }

    /**
     * Takes the same order id as getMerchandiseOrderDetail but calls a separate merchant endpoint,
     * so the view side chooses which one to use.
     */
    public Observable<BaseNordelinResponse<MerchandiseOrderBean>> getMerchantMerchandiseOrderDetail(long orderId) {
        return BaseClient.getNordelinApi().getMerchantMerchandiseOrderDetail(orderId);
    }

    public Observable<BaseNordelinResponse> pickMerchandiseOrder(long orderId) {
        return BaseClient.getNordelinApi().pickMerchandiseOrder(orderId);
    }

    public Observable<BaseNordelinResponse> recvMerchandiseOrder(long orderId) {
        return BaseClient.getNordelinApi().recvMerchandiseOrder(orderId);
    }

    public Observable<BaseNordelinResponse> sendMerchandiseOrder(long orderId) {
        return BaseClient.getNordelinApi().sendMerchandiseOrder(orderId);
    }

    /**
     * Pairs with merchandiseUnifiedOrderQuery below; both take the same order id, and this class
     * leaves the order in which they are called to the caller.
     */
    public Observable<BaseNordelinResponse<UnifiedOrderBeanV2>> getWechatMerchandiseUnifiedOrder(long orderId) {
        return BaseClient.getNordelinApi().getWechatMerchandiseUnifiedOrder(orderId);
    }

    public Observable<BaseNordelinResponse<TradeStateBean>> merchandiseUnifiedOrderQuery(long orderId) {
        return BaseClient.getNordelinApi().merchandiseUnifiedOrderQuery(orderId);
    }
}
