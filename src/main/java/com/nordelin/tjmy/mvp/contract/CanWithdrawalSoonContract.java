/*
 * Loads, with no parameters, the statistics of income that will soon be withdrawable, as a single
 * bean.
 */
package com.nordelin.tjmy.mvp.contract;

import com.nordelin.tjmy.base.BasePresenter;
import com.nordelin.tjmy.base.BaseView;
import com.nordelin.tjmy.bean.callback.WithdrawalStatisticBean;

/**
 * 待提现收益统计
 */
public interface CanWithdrawalSoonContract {
    interface View extends BaseView {
        void getCanWithdrawalSoonStatisticRet(WithdrawalStatisticBean bean);
    }

    interface Presenter extends BasePresenter {
        void getCanWithdrawalSoonStatistic();
    }
}
