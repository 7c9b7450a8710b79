/*
 * Fetches the withdrawable-income statistics from the new API in a single call that takes no
 * arguments.
 */
package com.nordelin.tjmy.mvp.model;

import com.nordelin.tjmy.base.BaseClient;
import com.nordelin.tjmy.base.BaseNordelinResponse;
import com.nordelin.tjmy.bean.callback.WithdrawalStatisticBean;
import rx.Observable;

/**
 * 提现首页：可提现收益统计：网络请求
 */
public class WithdrawalModel {
    public Observable<BaseNordelinResponse<WithdrawalStatisticBean>> getWithdrawalStatistic() {
        return BaseClient.getNordelinApi().getWithdrawalStatistic();
    }
}
