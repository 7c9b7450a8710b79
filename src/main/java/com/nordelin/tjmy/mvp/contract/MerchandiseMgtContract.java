/*
 * Lists merchandise by an int type with query and paging, and applies bulk online, offline and
 * delete actions.
 */
package com.nordelin.tjmy.mvp.contract;

import com.nordelin.tjmy.base.BasePresenter;
import com.nordelin.tjmy.base.BaseView;
import com.nordelin.tjmy.bean.callback.MerchandiseBean;
import com.nordelin.tjmy.bean.callback.Pagelist;

/**
 * 商户商品管理：在售、仓库中、已售罄的商品，上架、下架、删除
 */
public interface MerchandiseMgtContract {
    interface View extends BaseView {
        void setMerchandises(Pagelist<MerchandiseBean> pagelist);
        void onlineMerchandisesRet();
        void offlineMerchandisesRet();
        void deleteMerchandisesRet();
    }

    interface Presenter extends BasePresenter {
        /**
         * type selects which group to list; its int values are not defined in this interface.
         */
        void getMerchandises(int type, String q, int pageNum, int pageSize);
        /**
         * commodityIds is a single string, so several ids go in one call; these callbacks return
         * no data, so refreshing the list is a separate getMerchandises call.
         */
        void onlineMerchandises(String commodityIds);
        void offlineMerchandises(String commodityIds);
        void deleteMerchandises(String commodityIds);
    }
}
