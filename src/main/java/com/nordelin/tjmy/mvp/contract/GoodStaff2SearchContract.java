/*
 * Searches union categories by the free query string q and returns matching WxCategorySearchBean
 * items to the View as one unpaged list.
 */
package com.nordelin.tjmy.mvp.contract;

import com.nordelin.tjmy.base.BasePresenter;
import com.nordelin.tjmy.base.BaseView;
import com.nordelin.tjmy.bean.callback.WxCategorySearchBean;

import java.util.List;

public interface GoodStaff2SearchContract {
    interface View extends BaseView {
        void searchUnionCategoriesRet(List<WxCategorySearchBean> wxCategorySearchBeanList);
    }

    interface Presenter extends BasePresenter {
        void searchUnionCategories(String q);
    }
}
