/*
 * Fetches one commodity by its long id and passes the MerchandiseDetailBean to the View's single
 * callback.
 */
package com.nordelin.tjmy.mvp.contract;

import com.nordelin.tjmy.base.BasePresenter;
import com.nordelin.tjmy.base.BaseView;
import com.nordelin.tjmy.bean.callback.MerchandiseDetailBean;

/**
 * 商品详情
 */
public interface MerchandiseDetailContract {
    interface View extends BaseView {
        void getMerchandiseDetailRet(MerchandiseDetailBean bean);
    }

    interface Presenter extends BasePresenter {
        void getMerchandiseDetail(long commodityId);
    }
}
