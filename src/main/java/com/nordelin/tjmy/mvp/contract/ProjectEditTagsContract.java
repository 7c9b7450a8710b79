/*
 * Loads all categories, then the tags of one category by id. The tag callback reports the category
 * as a string together with its tags.
 */
package com.nordelin.tjmy.mvp.contract;

import com.nordelin.tjmy.base.BasePresenter;
import com.nordelin.tjmy.base.BaseView;
import com.nordelin.tjmy.mvp.model.entity.CategoryEntity;

import java.util.List;

/**
 * 分类下的标签
 */
public interface ProjectEditTagsContract {
    interface View extends BaseView {
        /**
         * category is echoed with the tags, so a reply can be matched to the category it belongs
         * to.
         */
        void getTagsByCategoryRet(String category, List<String> tags);

        void getCategoriesRet(List<CategoryEntity> categoryEntityList);
    }

    interface Presenter extends BasePresenter {
        void getTagsByCategory(String categoryId);

        /**
         * 全部分类，结果交给 getCategoriesRet
         */
        void getCategories();
    }
}
