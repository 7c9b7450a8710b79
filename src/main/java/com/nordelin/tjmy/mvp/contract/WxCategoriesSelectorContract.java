/*
 * Contract for picking goods categories. Categories are listed from a request object or searched
 * by a query string, each through its own view callback.
 */
package com.nordelin.tjmy.mvp.contract;

import com.nordelin.tjmy.base.BasePresenter;
import com.nordelin.tjmy.base.BaseView;
import com.nordelin.tjmy.bean.callback.WxCategoryGetListBean;
import com.nordelin.tjmy.bean.callback.WxCategorySearchBean;
import com.nordelin.tjmy.bean.request.WxCategoryGetListReqData;
import java.util.List;

/**
 * 小店商品类目选择与搜索
 */
public interface WxCategoriesSelectorContract {
    interface View extends BaseView {
        void getWxCategoriesRet(List<WxCategoryGetListBean> categoryList);
        /**
         * The search callback has an empty default body, so a view that only browses categories
         * need not implement it.
         */
        default void searchWxCategoriesRet(List<WxCategorySearchBean> list) {
        };
    }

    interface Presenter extends BasePresenter {
        void getWxCategories(WxCategoryGetListReqData reqData);
        void searchWxCategories(String q);
    }
}
