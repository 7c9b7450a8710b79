/*
 * Sends wallet recharge requests to the new API: list recharge packages, place a WeChat unified
 * order, and query an order's status. Placing the order and checking its status are separate calls
 * keyed by different ids.
 */
package com.nordelin.tjmy.mvp.model;

import com.nordelin.tjmy.base.BaseClient;
import com.nordelin.tjmy.base.BaseNordelinResponse;
import com.nordelin.tjmy.bean.callback.OrderStateBean;
import com.nordelin.tjmy.bean.callback.RechargePackageBean;
import com.nordelin.tjmy.bean.callback.UnifiedOrderBean;
import java.util.List;
import rx.Observable;

/**
 * 钱包充值：套餐、微信统一下单、订单轮询：网络请求
 */
public class WalletRechargeModel {
    public Observable<BaseNordelinResponse<List<RechargePackageBean>>> getRechargePackages() {
        return BaseClient.getNordelinApi().getRechargePackages();
    }

    public Observable<BaseNordelinResponse<UnifiedOrderBean>> getWechatUnifiedOrder(long productUid, long clientUid, String openId) {
        // Sends the same fixed "APP" value as OrderPaymentModel. openId is forwarded as given,
        // including null.
        return BaseClient.getNordelinApi().getWechatUnifiedOrder(productUid, clientUid, "APP", openId);
    }

    public Observable<BaseNordelinResponse<OrderStateBean>> getOrderStatus(String outTradeNo) {
        return BaseClient.getNordelinApi().getOrderStatus(outTradeNo);
    }
}
