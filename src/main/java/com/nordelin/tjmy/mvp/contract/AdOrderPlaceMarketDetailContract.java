/*
 * Places an ad order for one work on the positions in positionIds, starting on startDate, for a
 * number of weeks. It also saves the work's tags. Both callbacks carry no data.
 */
package com.nordelin.tjmy.mvp.contract;

import com.nordelin.tjmy.base.BasePresenter;
import com.nordelin.tjmy.base.BaseView;

/**
 * 投放广告：代下单与保存作品标签
 */
public interface AdOrderPlaceMarketDetailContract {
    interface View extends BaseView {
        void createAdOrderRet();
        void saveTagsRet();
    }

    interface Presenter extends BasePresenter {
        void createAdOrder(long worksUid, String positionIds, String startDate, int weeks);
        void saveTags(long worksUid, String tags);
    }
}
