/*
 * Fetches one project's detail by long id and hands it to the View as a ProjectDetailBean through
 * setProjectDetail.
 */
package com.nordelin.tjmy.mvp.contract;

import com.nordelin.tjmy.base.BasePresenter;
import com.nordelin.tjmy.base.BaseView;
import com.nordelin.tjmy.bean.callback.ProjectDetailBean;

public interface SM_ShopDetailContract {
    interface View extends BaseView{
        void setProjectDetail(ProjectDetailBean s);
    }

    interface Presenter extends BasePresenter{
        void getProjectDetail(long id);
    }
}
