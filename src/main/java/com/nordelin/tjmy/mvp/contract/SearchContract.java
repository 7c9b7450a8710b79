/*
 * Fetches a SearchH5HelpUrlBean with no arguments and delivers it to the View through
 * setSearchH5HelpUrl.
 */
package com.nordelin.tjmy.mvp.contract;

import com.nordelin.tjmy.base.BasePresenter;
import com.nordelin.tjmy.base.BaseView;
import com.nordelin.tjmy.bean.callback.SearchH5HelpUrlBean;

public interface SearchContract {
    interface View extends BaseView {
        void setSearchH5HelpUrl(SearchH5HelpUrlBean result);
    }

    interface Presenter extends BasePresenter {
        void getSearchH5HelpUrl();
    }
}
