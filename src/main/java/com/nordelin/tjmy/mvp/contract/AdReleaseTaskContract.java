/*
 * Submits a promotion task for one ad position with its fee, limit, location and expiry time.
 * Radius is a nullable Double, while the coordinates are primitive and required.
 */
package com.nordelin.tjmy.mvp.contract;

import com.nordelin.tjmy.base.BasePresenter;
import com.nordelin.tjmy.base.BaseView;

/**
 * 发布广告位推广任务
 */
public interface AdReleaseTaskContract {
    interface View extends BaseView {
        void commitAdPositionPromotionTaskRet();
    }

    interface Presenter extends BasePresenter {
        void commitAdPositionPromotionTask(long positionId, String name, double charge, int limit, String address, String poiName, double longitude, double latitude, Double radius, String expireTime);
    }
}
