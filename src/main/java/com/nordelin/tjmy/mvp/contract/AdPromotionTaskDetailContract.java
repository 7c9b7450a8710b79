/*
 * Loads an accepted promotion task by recvId, using nullable coordinates. Also loads a WeChat mini
 * program code identified by category, position and recvId together.
 */
package com.nordelin.tjmy.mvp.contract;

import com.nordelin.tjmy.base.BasePresenter;
import com.nordelin.tjmy.base.BaseView;
import com.nordelin.tjmy.bean.callback.AdPromotionTaskBean;
import com.nordelin.tjmy.bean.callback.WxMiniProgramCodeBean;

/**
 * 已接推广任务详情与小程序码
 */
public interface AdPromotionTaskDetailContract {
    interface View extends BaseView {
        void getAdPromotionTaskDetailRet(AdPromotionTaskBean bean);
        void getWxMiniProgramCodeRet(WxMiniProgramCodeBean bean);
    }

    interface Presenter extends BasePresenter {
        void getAdPromotionTaskDetail(long recvId, Double longitude, Double latitude);
        void getWxMiniProgramCode(long categoryId, long positionId, long recvId);
    }
}
