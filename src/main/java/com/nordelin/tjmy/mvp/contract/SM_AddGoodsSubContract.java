/*
 * Lists a works' goods page by page and syncs single rows from that list. The search, category and
 * sort filters travel with the page request, and the View gets the page number back with the rows.
 */
package com.nordelin.tjmy.mvp.contract;

import com.nordelin.tjmy.base.BasePresenter;
import com.nordelin.tjmy.base.BaseView;
import com.nordelin.tjmy.bean.callback.SMGoodBean;

import java.util.List;

public interface SM_AddGoodsSubContract {
    interface View extends BaseView{
        void getSMGoodsRet(int pageNum, List<SMGoodBean> smGoodsBeans, boolean isLastPage);

        void syncSupplyChainInRet(int syncPosition);
    }

    interface Presenter extends BasePresenter{
        /**
         * Filters and paging are separate parameters. Each page returns with pageNum and
         * isLastPage.
         */
        void getSMGoods(long worksUid, String q, String catId, String catLevel, String sortName, String order,  int pageNum, int pageSize);

        /**
         * position is not sent as part of the goods identity. The View's syncSupplyChainInRet
         * receives an int syncPosition, so the row can be found again.
         */
        void syncSupplyChainIn(int position, long worksUid, long productDbId);
    }
}
