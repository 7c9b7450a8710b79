/*
 * Searches by keyword, category and tags and returns one unpaged list, and fetches the tags of a
 * category for filtering.
 */
package com.nordelin.tjmy.mvp.contract;

import com.nordelin.tjmy.base.BasePresenter;
import com.nordelin.tjmy.base.BaseView;
import com.nordelin.tjmy.bean.callback.MapSearchBean;

import java.util.List;

/**
 * 地图搜索：按关键词、分类与标签找作品，分类下的标签用于筛选
 */
public interface MapSearchContract {
    interface View extends BaseView {
        void mapSearchRet(List<MapSearchBean> list);

        void getTagsByCategoryRet(String response, List<String> list);
    }

    interface Presenter extends BasePresenter {
        /**
         * categoryId is a boxed Integer and may be null, while getTagsByCategory takes the id as a
         * String.
         */
        void mapSearch(String keyword, Integer categoryId, String tags);

        void getTagsByCategory(String categoryId);
    }
}
