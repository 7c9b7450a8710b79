/*
 * Requests the income statistics for one trade date, given as a string, and returns them as one
 * IncomeStatisticBean.
 */
package com.nordelin.tjmy.mvp.contract;

import com.nordelin.tjmy.base.BasePresenter;
import com.nordelin.tjmy.base.BaseView;
import com.nordelin.tjmy.bean.callback.IncomeStatisticBean;

/**
 * 某日收益统计（今日收益、收入明细按日）
 */
public interface TodayProfitContract {
    interface View extends BaseView {
        void setIncomeStatistic(IncomeStatisticBean bean);
    }

    interface Presenter extends BasePresenter {
        void getIncomeStatistic(String tradeDate);
    }
}
