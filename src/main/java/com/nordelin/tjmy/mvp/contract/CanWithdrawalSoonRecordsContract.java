/*
 * Five paged queries cover different kinds of pending income, and each takes the same time range
 * and page arguments. All of them return through setIncomeRecords. It is typed as a list of any
 * IncomeRecBean subtype, so one View method serves every kind. The View receives the page and
 * whether it is the last, with nothing marking which query produced it.
 */
package com.nordelin.tjmy.mvp.contract;

import com.nordelin.tjmy.base.BasePresenter;
import com.nordelin.tjmy.base.BaseView;
import com.nordelin.tjmy.bean.callback.IncomeRecBean;
import com.nordelin.tjmy.bean.callback.IncomeRecGoodsPromotionBean;
import com.nordelin.tjmy.bean.callback.IncomeRecGoodsSaleBean;
import com.nordelin.tjmy.bean.callback.IncomeRecMerchantPromotionBean;
import com.nordelin.tjmy.bean.callback.Pagelist;
import java.util.List;

/**
 * 各类待提现收益记录（分页）
 */
public interface CanWithdrawalSoonRecordsContract {
    interface View extends BaseView {
        void setIncomeRecords(List<? extends IncomeRecBean> list, boolean isLastPage);
    }

    interface Presenter extends BasePresenter {
        void getGoodsSalePreIncomes(String startTime, String endTime, int pageNum, int pageSize);
        void getMerchantPromotionPreIncomes(String startTime, String endTime, int pageNum, int pageSize);
        void getGoodsPromotionPreIncomes(String startTime, String endTime, int pageNum, int pageSize);
        void getUnionGoodsPromotionPreIncomes(String startTime, String endTime, int pageNum, int pageSize);
        void getSMGoodsSalePreIncomes(String startTime, String endTime, int pageNum, int pageSize);
    }
}
