/*
 * Contract for wallet top-up in three steps. The presenter lists recharge packages, asks for a
 * WeChat unified order for one package, client and openId, then queries that order's state by its
 * out trade number. Each result comes back through the view callback of the same name.
 */
package com.nordelin.tjmy.mvp.contract;

import com.nordelin.tjmy.base.BasePresenter;
import com.nordelin.tjmy.base.BaseView;
import com.nordelin.tjmy.bean.callback.OrderStateBean;
import com.nordelin.tjmy.bean.callback.RechargePackageBean;
import com.nordelin.tjmy.bean.callback.UnifiedOrderBean;
import java.util.List;

/**
 * 钱包充值：套餐、微信统一下单、订单轮询
 */
public interface WalletRechargeContract {
    interface View extends BaseView {
        void getRechargePackagesRet(List<RechargePackageBean> bean);
        void getWechatUnifiedOrderRet(UnifiedOrderBean bean);
        void getOrderStatusRet(OrderStateBean bean);
    }

    interface Presenter extends BasePresenter {
        void getRechargePackages();
        void getWechatUnifiedOrder(long productUid, long clientUid, String openId);
        void getOrderStatus(String outTradeNo);
    }
}
