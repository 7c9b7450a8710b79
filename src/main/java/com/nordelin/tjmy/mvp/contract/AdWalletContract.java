/*
 * Requests the ad wallet balance and returns it to the View as one bean.
 */
package com.nordelin.tjmy.mvp.contract;

import com.nordelin.tjmy.base.BasePresenter;
import com.nordelin.tjmy.base.BaseView;
import com.nordelin.tjmy.bean.callback.AdBalanceBean;

/**
 * 广告钱包余额
 */
public interface AdWalletContract {
    interface View extends BaseView {
        void getAdBalanceRet(AdBalanceBean bean);
    }

    interface Presenter extends BasePresenter {
        void getAdBalance();
    }
}
