/*
 * Loads one released shooting order by id and offers rating, cancel-or-reject and reorder actions,
 * each with its own View callback. Cancel and reject share one request and one callback, told
 * apart only by the action string.
 */
package com.nordelin.tjmy.mvp.contract;

import com.nordelin.tjmy.base.BasePresenter;
import com.nordelin.tjmy.base.BaseView;
import com.nordelin.tjmy.bean.callback.OrderDetailReleasedBean;

/**
 * 我发布的拍摄订单详情：评价、取消或拒收（action 为 cancel 或 reject，原样带回）、重新下单
 */
public interface OrderDetailReleasedContract {
    interface View extends BaseView {
        void getOrderDetailReleasedRet(OrderDetailReleasedBean bean);

        void cancelOrRejectShootingOrderRet(String action);

        /**
         * evaluateShootingOrderRet carries no data; it only acknowledges the rating.
         */
        void evaluateShootingOrderRet();

        void reorderShootingDemandRet();
    }

    interface Presenter extends BasePresenter {
        void getOrderDetailReleased(long id);

        void cancelOrRejectShootingOrder(long id, String action);

        /**
         * starRating 为 1 到 5 星
         */
        void evaluateShootingOrder(long id, int starRating, String content);

        /**
         * Reorder goes by demandId, a String, not by the long order id the other requests use.
         */
        void reorderShootingDemand(String demandId);
    }
}
