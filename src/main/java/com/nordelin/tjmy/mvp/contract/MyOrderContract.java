/*
 * Sends the order query parameters as one map and receives a whole UnionOrderBean page in a single
 * callback.
 */
package com.nordelin.tjmy.mvp.contract;

import com.nordelin.tjmy.base.BasePresenter;
import com.nordelin.tjmy.base.BaseView;
import com.nordelin.tjmy.bean.callback.UnionOrderBean;

import java.util.HashMap;

/**
 * 我的订单：联盟平台（淘宝、拼多多、京东）的订单分页
 */
public interface MyOrderContract {
    interface View extends BaseView {
        void setOrderList(UnionOrderBean bean);
    }

    interface Presenter extends BasePresenter {
        /**
         * There are no separate arguments, so paging and platform choice must go inside params.
         */
        void getOrderList(HashMap<String, String> params);
    }
}
