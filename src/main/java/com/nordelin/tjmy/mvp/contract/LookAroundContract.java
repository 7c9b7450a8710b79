/*
 * Searches look-around items by query, location, radius, category, tags and order one page at a
 * time, and fetches the tags of a category.
 */
package com.nordelin.tjmy.mvp.contract;

import com.nordelin.tjmy.base.BasePresenter;
import com.nordelin.tjmy.base.BaseView;
import com.nordelin.tjmy.bean.callback.LookAroundBean;

import java.util.List;

public interface LookAroundContract {
    interface View extends BaseView {
        /**
         * 一页逛一逛结果，noMoreData 为最后一页
         */
        void setHouseProjects(long count, List<LookAroundBean> list, boolean noMoreData);

        /**
         * categoryId is echoed with the tags, so a reply can be matched to the category it was
         * requested for.
         */
        void getTagsByCategoryRet(String categoryId, List<String> tags);
    }

    interface Presenter extends BasePresenter {
        /**
         * categoryId is a boxed Integer here but a String in getTagsByCategory; radius and
         * categoryId are boxed so they can be null.
         */
        void searchLookAroundItems(String q, String remoteLngLat, Double radius, Integer categoryId,
                                   String tags, String order, int pageNum, int pageSize);

        void getTagsByCategory(String categoryId);
    }
}
