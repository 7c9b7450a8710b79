/*
 * Sends three search requests, each with a HashMap of string parameters. The View offers two
 * setters, setSearch and setTbSearch, and each receives an AllProductsBean.
 */
package com.nordelin.tjmy.mvp.contract;

import com.nordelin.tjmy.base.BasePresenter;
import com.nordelin.tjmy.base.BaseView;
import com.nordelin.tjmy.bean.callback.AllProductsBean;

import java.util.HashMap;

public interface SearchResultContract {
    interface View extends BaseView {
        void setSearch(AllProductsBean allProductsBean);

        void setTbSearch(AllProductsBean allProductsBean);

    }

    interface Presenter extends BasePresenter {
        void getSearch(HashMap<String, String> map);

        void getTbSearch(HashMap<String, String> map);

        void getJDSearch(HashMap<String, String> map);

    }
}
