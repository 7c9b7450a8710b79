/*
 * Fetches merchandise counts with no arguments and passes a MerchandiseStatsBean to the View's
 * single callback.
 */
package com.nordelin.tjmy.mvp.contract;

import com.nordelin.tjmy.base.BasePresenter;
import com.nordelin.tjmy.base.BaseView;
import com.nordelin.tjmy.bean.callback.MerchandiseStatsBean;

/**
 * 商户管理：商品数量统计
 */
public interface MerchantMgtContract {
    interface View extends BaseView {
        void getMerchandiseStatsRet(MerchandiseStatsBean bean);
    }

    interface Presenter extends BasePresenter {
        void getMerchandiseStats();
    }
}
