/*
 * Reads and saves the per-click ad price of one work, identified by worksUid. getWorkClickPriceRet
 * delivers the price bean, and saveWorkClickPriceRet only signals completion.
 */
package com.nordelin.tjmy.mvp.contract;

import com.nordelin.tjmy.base.BasePresenter;
import com.nordelin.tjmy.base.BaseView;
import com.nordelin.tjmy.bean.callback.ClickPriceBean;

/**
 * 作品广告点击单价
 */
public interface AdClickPriceContract {
    interface View extends BaseView {
        void getWorkClickPriceRet(ClickPriceBean bean);
        void saveWorkClickPriceRet();
    }

    interface Presenter extends BasePresenter {
        void getWorkClickPrice(long worksUid);
        void saveWorkClickPrice(long worksUid, double price);
    }
}
