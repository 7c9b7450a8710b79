/*
 * Lists a subordinate's shooting demands page by page, and searches the takers available for one
 * order page by page. It then assigns a taker to an order by their ids.
 */
package com.nordelin.tjmy.mvp.contract;

import com.nordelin.tjmy.base.BasePresenter;
import com.nordelin.tjmy.base.BaseView;
import com.nordelin.tjmy.bean.callback.TakerBean;
import com.nordelin.tjmy.bean.callback.TeamVrOrderBean;

import java.util.List;

public interface TeamAssignCameristContract {
    interface Presenter extends BasePresenter{
        /**
         * hasTaker is a boxed Boolean, so null can be passed as well as true and false.
         */
        void getSubordinateShootingDemands(long userId, Boolean hasTaker, String type, int pageNum, int pageSize);
        void getAvailableTakers(long orderId, String keyword, int pageNum, int pageSize);
        void assignTeamVrOrder(long orderId, long takerId);
    }

    interface View extends BaseView{
        void setShootingDemands(List<TeamVrOrderBean> orders, boolean isLastPage);
        void setTakers(List<TakerBean> takers, boolean hasNextPage);
        void assignTeamVrOrderRet();
    }
}
