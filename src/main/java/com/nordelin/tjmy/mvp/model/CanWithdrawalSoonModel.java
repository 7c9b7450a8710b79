/*
 * Fetches the statistics of income not yet withdrawable as a WithdrawalStatisticBean.
 */
package com.nordelin.tjmy.mvp.model;

import com.nordelin.tjmy.base.BaseClient;
import com.nordelin.tjmy.base.BaseNordelinResponse;
import com.nordelin.tjmy.bean.callback.WithdrawalStatisticBean;
import rx.Observable;

/**
 * 待提现收益统计：网络请求
 */
public class CanWithdrawalSoonModel {
    public Observable<BaseNordelinResponse<WithdrawalStatisticBean>> getCanWithdrawalSoonStatistic() {
        return BaseClient.getNordelinApi().getCanWithdrawalSoonStatistic();
    }
}
