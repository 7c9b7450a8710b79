/*
 * Buyer and merchant order lists take the same query, orderStates string and paging, and both fill
 * setOrders with a Pagelist.
 */
package com.nordelin.tjmy.mvp.contract;

import com.nordelin.tjmy.base.BasePresenter;
import com.nordelin.tjmy.base.BaseView;
import com.nordelin.tjmy.bean.callback.MerchandiseOrderBean;
import com.nordelin.tjmy.bean.callback.Pagelist;

/**
 * 商品订单列表（买家与商家）
 */
public interface MerchandiseOrdersContract {
    interface View extends BaseView {
        void setOrders(Pagelist<MerchandiseOrderBean> pagelist);
    }

    interface Presenter extends BasePresenter {
        /**
         * orderStates is one string, so any set of states has to be encoded in a single value.
         */
        void getMerchandiseOrders(String q, String orderStates, int pageNum, int pageSize);
        void getMerchantMerchandiseOrders(String q, String orderStates, int pageNum, int pageSize);
    }
}
