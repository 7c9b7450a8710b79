/*
 * Fetches traffic-promotion income records page by page between a start and an end time string,
 * both forwarded unchanged.
 */
package com.nordelin.tjmy.mvp.model;

import com.nordelin.tjmy.base.BaseClient;
import com.nordelin.tjmy.base.BaseNordelinResponse;
import com.nordelin.tjmy.bean.callback.IncomeRecordBean;
import com.nordelin.tjmy.bean.callback.Pagelist;
import rx.Observable;

/**
 * 流量推广收益记录（分页）：网络请求
 */
public class CheckIncomeModel {
    public Observable<BaseNordelinResponse<Pagelist<IncomeRecordBean>>> getFlowPromotionIncomes(String startTime, String endTime, int pageNum, int pageSize) {
        return BaseClient.getNordelinApi().getFlowPromotionIncomes(startTime, endTime, pageNum, pageSize);
    }
}
