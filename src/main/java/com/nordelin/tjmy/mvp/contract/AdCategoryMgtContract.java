/*
 * Pairs paging, online/offline and cover-picture requests for the user's ad categories with View
 * callbacks. The list callback gets one page plus an isLastPage flag. onOffLineAdCategory takes a
 * list position and a target state, and onOffLineAdCategoryRet has matching parameters.
 */
package com.nordelin.tjmy.mvp.contract;

import com.nordelin.tjmy.base.BasePresenter;
import com.nordelin.tjmy.base.BaseView;
import com.nordelin.tjmy.bean.callback.PicUrlBean;
import com.nordelin.tjmy.mvp.model.entity.AdCategoryBean;
import java.io.File;
import java.util.List;

/**
 * 我的广告位：分页列表、上下线、封面图
 */
public interface AdCategoryMgtContract {
    interface View extends BaseView {
        void getMyAdCategoriesRet(List<AdCategoryBean> list, boolean isLastPage);
        void editAdCategoryPicRet();
        void onOffLineAdCategoryRet(int position, boolean isEffective);
    }

    interface Presenter extends BasePresenter {
        void getMyAdCategories(String q, int pageNum, int pageSize);
        void onOffLineAdCategory(final int position, long categoryId, final boolean effective);
        void editAdCategoryPic(long categoryId, File file);
    }
}
