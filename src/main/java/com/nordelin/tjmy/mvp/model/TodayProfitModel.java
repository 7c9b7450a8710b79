/*
 * Fetches income statistics for one trade date from the new backend API.
 */
package com.nordelin.tjmy.mvp.model;

import com.nordelin.tjmy.base.BaseClient;
import com.nordelin.tjmy.base.BaseNordelinResponse;
import com.nordelin.tjmy.bean.callback.IncomeStatisticBean;
import rx.Observable;

/**
 * 某日收益统计（今日收益、收入明细按日）：网络请求
 */
public class TodayProfitModel {
    /**
     * tradeDate is a string, so it must already be in the format the backend parses; nothing is
     * converted here.
     */
    public Observable<BaseNordelinResponse<IncomeStatisticBean>> getIncomeStatistic(String tradeDate) {
        return BaseClient.getNordelinApi().getIncomeStatistic(tradeDate);
    }
}
