/*
 * Pairs create and edit requests for an ad category with result callbacks that carry no data.
 * Editing adds only the category id. Location is passed as ad code, address, POI name and nullable
 * coordinates.
 */
package com.nordelin.tjmy.mvp.contract;

import com.nordelin.tjmy.base.BasePresenter;
import com.nordelin.tjmy.base.BaseView;

/**
 * 新增或编辑广告位
 */
public interface AdCategoryEditContract {
    interface View extends BaseView {
        void createAdCategoryRet();
        void editAdCategoryRet();
    }

    interface Presenter extends BasePresenter {
        void createAdCategory(String name, String intro, String adCode, String address, String poiName, Double longitude, Double latitude, String tags);
        void editAdCategory(long categoryId, String name, String intro, String adCode, String address, String poiName, Double longitude, Double latitude, String tags);
    }
}
