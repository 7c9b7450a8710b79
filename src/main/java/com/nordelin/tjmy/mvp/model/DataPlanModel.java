/*
 * Fetches two views of the data plan, DataPlanDetailBean and DataPlanDetailBean2, each from its
 * own API method with no arguments.
 */
package com.nordelin.tjmy.mvp.model;

import com.nordelin.tjmy.base.BaseClient;
import com.nordelin.tjmy.base.BaseNordelinResponse;
import com.nordelin.tjmy.bean.callback.DataPlanDetailBean;
import com.nordelin.tjmy.bean.callback.DataPlanDetailBean2;
import rx.Observable;

/**
 * 云商空间（流量套餐）：开通状态与租赁数据：网络请求
 */
public class DataPlanModel {
    public Observable<BaseNordelinResponse<DataPlanDetailBean>> getDataPlanDetail() {
        return BaseClient.getNordelinApi().getDataPlanDetail();
    }

    public Observable<BaseNordelinResponse<DataPlanDetailBean2>> getDataPlanDetail2() {
        return BaseClient.getNordelinApi().getDataPlanDetail2();
    }
}
