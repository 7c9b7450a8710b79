/*
 * Drives one merchandise order through its buyer and merchant steps, each addressed by the long
 * order id. Loading has buyer and merchant variants that both answer on
 * getMerchandiseOrderDetailRet. Payment runs in two steps: create a WeChat unified order, then
 * query its trade state.
 */
package com.nordelin.tjmy.mvp.contract;

import com.nordelin.tjmy.base.BasePresenter;
import com.nordelin.tjmy.base.BaseView;
import com.nordelin.tjmy.bean.callback.MerchandiseOrderBean;
import com.nordelin.tjmy.bean.callback.TradeStateBean;
import com.nordelin.tjmy.bean.callback.UnifiedOrderBeanV2;

/**
 * 商品订单详情：买家提货、收货、微信支付，商家发货
 */
public interface MerchandiseOrderDetailContract {
    interface View extends BaseView {
        void getMerchandiseOrderDetailRet(MerchandiseOrderBean merchandiseOrderBean);
        /**
         * Pick, receive and send acknowledge with no data, so new order state comes from loading
         * the detail again.
         */
        void pickMerchandiseOrderRet();
        void recvMerchandiseOrderRet();
        void sendMerchandiseOrderRet();
        void getWechatMerchandiseUnifiedOrderRet(UnifiedOrderBeanV2 unifiedOrderBean);
        void merchandiseUnifiedOrderQueryRet(TradeStateBean tradeStateBean);
    }

    interface Presenter extends BasePresenter {
        void getMerchandiseOrderDetail(long orderId);
        void getMerchantMerchandiseOrderDetail(long orderId);
        void pickMerchandiseOrder(long orderId);
        void recvMerchandiseOrder(long orderId);
        void sendMerchandiseOrder(long orderId);
        void getWechatMerchandiseUnifiedOrder(long orderId);
        void merchandiseUnifiedOrderQuery(long orderId);
    }
}
