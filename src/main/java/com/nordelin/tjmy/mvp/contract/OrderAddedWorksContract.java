/*
 * Asks for a shooting order's works by order id. The whole list goes back to the View in one call,
 * with no paging.
 */
package com.nordelin.tjmy.mvp.contract;

import com.nordelin.tjmy.base.BasePresenter;
import com.nordelin.tjmy.base.BaseView;
import com.nordelin.tjmy.bean.callback.OrderWorkBean;

import java.util.List;

/**
 * 拍摄订单的作品：发布方看订单的作品，接单方看已添加的作品
 */
public interface OrderAddedWorksContract {
    interface View extends BaseView {
        void getOrderWorksRet(List<OrderWorkBean> works);
    }

    interface Presenter extends BasePresenter {
        /**
         * releaser 为 true 时取发布方看到的作品列表，否则取接单方已添加的作品
         */
        void getOrderWorks(long id, boolean releaser, String q);
    }
}
