/*
 * Offers two argument-free data plan detail requests, each answered on its own View callback with
 * a distinct bean type, DataPlanDetailBean or DataPlanDetailBean2.
 */
package com.nordelin.tjmy.mvp.contract;

import com.nordelin.tjmy.base.BasePresenter;
import com.nordelin.tjmy.base.BaseView;
import com.nordelin.tjmy.bean.callback.DataPlanDetailBean;
import com.nordelin.tjmy.bean.callback.DataPlanDetailBean2;

/**
 * 云商空间（流量套餐）：开通状态与租赁数据
 */
public interface DataPlanContract {
    interface View extends BaseView {
        void getDataPlanDetailRet(DataPlanDetailBean bean);
        void getDataPlanDetail2Ret(DataPlanDetailBean2 bean);
    }

    interface Presenter extends BasePresenter {
        void getDataPlanDetail();
        void getDataPlanDetail2();
    }
}
