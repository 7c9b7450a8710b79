/*
 * Looks up search suggestions by keyword. The View callback gets the keyword back with the list,
 * so each reply can be checked against the text that asked for it.
 */
package com.nordelin.tjmy.mvp.contract;

import com.nordelin.tjmy.base.BasePresenter;
import com.nordelin.tjmy.base.BaseView;
import com.nordelin.tjmy.bean.callback.SearchSuggestionBean;

import java.util.List;

public interface SearchSuggestContract {
    interface View extends BaseView {
        void getSearchSuggestionsRet(String keyword, List<SearchSuggestionBean> data);
    }

    interface Presenter extends BasePresenter {
        void getSearchSuggestions(String keyword);
    }
}
