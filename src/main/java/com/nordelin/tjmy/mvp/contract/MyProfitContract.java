/*
 * Requests the cumulative income summary with no arguments and hands it to the View as one
 * IncomeCumulationBean.
 */
package com.nordelin.tjmy.mvp.contract;

import com.nordelin.tjmy.base.BasePresenter;
import com.nordelin.tjmy.base.BaseView;
import com.nordelin.tjmy.bean.callback.IncomeCumulationBean;

/**
 * 我的收益：累计收益汇总
 */
public interface MyProfitContract {
    interface View extends BaseView {
        void setIncomeCumulation(IncomeCumulationBean bean);
    }

    interface Presenter extends BasePresenter {
        void getIncomeCumulation();
    }
}
