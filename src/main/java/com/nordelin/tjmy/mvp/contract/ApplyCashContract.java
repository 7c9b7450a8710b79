/*
 * Submits a cash withdrawal application built from a map of form fields, and loads the application
 * currently being processed. Each result has its own View callback.
 */
package com.nordelin.tjmy.mvp.contract;

import com.nordelin.tjmy.base.BasePresenter;
import com.nordelin.tjmy.base.BaseView;
import com.nordelin.tjmy.bean.callback.ApplyCashDetailBean;
import com.nordelin.tjmy.bean.callback.CommonBean;

import java.util.HashMap;

/**
 * 申请提现（旧后台）：提交申请、查看处理中的申请
 */
public interface ApplyCashContract {
    interface View extends BaseView {
        void setApplyCash(CommonBean bean);

        void setApplyCashDetail(ApplyCashDetailBean bean);
    }

    interface Presenter extends BasePresenter {
        void applyCash(HashMap<String, String> map);

        void getApplyCashDetail();
    }
}
