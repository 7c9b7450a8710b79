/*
 * Loads the union category list and an experience store bean for a location and optional radius,
 * each through its own View callback.
 */
package com.nordelin.tjmy.mvp.contract;

import com.nordelin.tjmy.base.BasePresenter;
import com.nordelin.tjmy.base.BaseView;
import com.nordelin.tjmy.bean.callback.ExperienceStoreBean;
import com.nordelin.tjmy.bean.callback.UnionCategory;

import java.util.List;

public interface GoodStaff2Contract {
    interface View extends BaseView {
        void getExperienceStoreRet(ExperienceStoreBean bean);

        /**
         * The category list arrives whole, with no page number or last-page flag.
         */
        void getUnionCategoriesRet(List<UnionCategory> list);
    }

    interface Presenter extends BasePresenter {
        /**
         * Takes no arguments and has no paging.
         */
        void getUnionCategories();

        /**
         * @param remoteLngLat 当前定位：经度,纬度
         * @param radius       搜索半径，null 为不限
         */
        void getExperienceStore(String remoteLngLat, Long radius);
    }
}
