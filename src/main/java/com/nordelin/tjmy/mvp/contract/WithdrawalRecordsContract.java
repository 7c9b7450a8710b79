/*
 * Contract for paged withdrawal records. The presenter filters by an array of states and a query
 * string, and the view gets each page with an isLastPage flag so it can stop asking for more.
 */
package com.nordelin.tjmy.mvp.contract;

import com.nordelin.tjmy.base.BasePresenter;
import com.nordelin.tjmy.base.BaseView;
import com.nordelin.tjmy.bean.callback.WithdrawalRecordBean;
import java.util.List;

/**
 * 提现记录
 */
public interface WithdrawalRecordsContract {
    interface View extends BaseView {
        void getWithdrawalRecordsRet(List<WithdrawalRecordBean> list, boolean isLastPage);
    }

    interface Presenter extends BasePresenter {
        void getWithdrawalRecords(String[] states, String q, int pageNum, int pageSize);
    }
}
