/*
 * Pages through flow promotion income records for a time window given as two strings.
 */
package com.nordelin.tjmy.mvp.contract;

import com.nordelin.tjmy.base.BasePresenter;
import com.nordelin.tjmy.base.BaseView;
import com.nordelin.tjmy.bean.callback.IncomeRecordBean;
import java.util.List;

/**
 * 流量推广收益记录（分页）
 */
public interface CheckIncomeContract {
    interface View extends BaseView {
        /**
         * isLastPage tells the list whether requesting another pageNum is worthwhile.
         */
        void setIncomeRecords(List<IncomeRecordBean> list, boolean isLastPage);
    }

    interface Presenter extends BasePresenter {
        void getFlowPromotionIncomes(String startTime, String endTime, int pageNum, int pageSize);
    }
}
