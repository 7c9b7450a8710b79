/*
 * Fetches the wallet balance for the given user uid and returns it whole to the View through one
 * callback.
 */
package com.nordelin.tjmy.mvp.contract;

import com.nordelin.tjmy.base.BasePresenter;
import com.nordelin.tjmy.base.BaseView;
import com.nordelin.tjmy.bean.callback.WalletBalanceBean;

/**
 * 我的钱包：余额
 */
public interface MyWalletContract {
    interface View extends BaseView {
        void getWalletBalanceRet(WalletBalanceBean bean);
    }

    interface Presenter extends BasePresenter {
        void getWalletBalance(long uid);
    }
}
