/*
 * Fetches the hot top tags with no arguments and delivers them to the View as a list of
 * CategoryEntity.
 */
package com.nordelin.tjmy.mvp.contract;

import com.nordelin.tjmy.base.BasePresenter;
import com.nordelin.tjmy.base.BaseView;
import com.nordelin.tjmy.mvp.model.entity.CategoryEntity;

import java.util.List;

/**
 * 首页：热门分类与标签
 */
public interface HomeContract {
    interface View extends BaseView {
        void setHotTopTags(List<CategoryEntity> categoryList);
    }

    interface Presenter extends BasePresenter {
        void getHotTopTags();
    }
}
