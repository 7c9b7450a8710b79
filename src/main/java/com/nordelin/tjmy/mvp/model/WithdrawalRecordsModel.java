/*
 * Pages withdrawal records from the new backend API.
 */
package com.nordelin.tjmy.mvp.model;

import com.nordelin.tjmy.base.BaseClient;
import com.nordelin.tjmy.base.BaseNordelinResponse;
import com.nordelin.tjmy.bean.callback.Pagelist;
import com.nordelin.tjmy.bean.callback.WithdrawalRecordBean;
import rx.Observable;

/**
 * 提现记录：网络请求
 */
public class WithdrawalRecordsModel {
    /**
     * states is an array, so several states can filter one request. A null or empty array and a
     * null q are forwarded as given.
     */
    public Observable<BaseNordelinResponse<Pagelist<WithdrawalRecordBean>>> getWithdrawalRecords(String[] states, String q, int pageNum, int pageSize) {
        return BaseClient.getNordelinApi().getWithdrawalRecords(states, q, pageNum, pageSize);
    }
}
