/*
 * Fetches ads either by long category id or by tag string. The View offers a single setter,
 * setAds, which takes a GetAdsBean.
 */
package com.nordelin.tjmy.mvp.contract;

import com.nordelin.tjmy.base.BasePresenter;
import com.nordelin.tjmy.base.BaseView;
import com.nordelin.tjmy.bean.callback.GetAdsBean;

public interface TagDetailContract {
    interface View extends BaseView {
        void setAds(GetAdsBean getAdsBean);

    }

    interface Presenter extends BasePresenter {
        void getCategoryAds(long categoryId);

        void getTagAds(String tag);

    }
}
