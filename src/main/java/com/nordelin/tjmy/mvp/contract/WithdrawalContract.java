/*
 * Contract with one round trip: the presenter fetches withdrawable-income statistics and the view
 * receives them as a WithdrawalStatisticBean.
 */
package com.nordelin.tjmy.mvp.contract;

import com.nordelin.tjmy.base.BasePresenter;
import com.nordelin.tjmy.base.BaseView;
import com.nordelin.tjmy.bean.callback.WithdrawalStatisticBean;

/**
 * 提现首页：可提现收益统计
 */
public interface WithdrawalContract {
    interface View extends BaseView {
        void getWithdrawalStatisticRet(WithdrawalStatisticBean bean);
    }

    interface Presenter extends BasePresenter {
        void getWithdrawalStatistic();
    }
}
