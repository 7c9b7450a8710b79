/*
 * Pairs a View and a Presenter for the about page. The page asks the Presenter for details with a
 * map of request parameters and receives them through setAboutDetail.
 */
package com.nordelin.tjmy.mvp.contract;

import com.nordelin.tjmy.base.BasePresenter;
import com.nordelin.tjmy.base.BaseView;
import com.nordelin.tjmy.bean.callback.AboutBean;

import java.util.HashMap;

/**
 * 关于页
 */
public interface AboutContract {
    interface View extends BaseView {
        /**
         * 由 Presenter 在创建时交给页面
         */
        void setPresenter(Presenter presenter);

        void setAboutDetail(AboutBean bean);
    }

    interface Presenter extends BasePresenter {
        void getAboutDetail(HashMap<String, String> params);
    }
}
