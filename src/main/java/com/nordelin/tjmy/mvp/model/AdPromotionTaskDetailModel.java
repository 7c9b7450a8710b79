/*
 * Loads the detail of a taken promotion task and requests the mini-program code for it. The appId
 * constant declared here is also used by AdPositionMgtModel.
 */
package com.nordelin.tjmy.mvp.model;

import com.nordelin.tjmy.base.BaseClient;
import com.nordelin.tjmy.base.BaseNordelinResponse;
import com.nordelin.tjmy.bean.callback.AdPromotionTaskBean;
import com.nordelin.tjmy.bean.callback.WxMiniProgramCodeBean;
import rx.Observable;

/**
 * 已接推广任务详情与小程序码：网络请求
 */
public class AdPromotionTaskDetailModel {
    /**
     * 广告小程序的 appId（发布时配置）
     */
    public static final String MINI_PROGRAM_APP_ID = "MINIPROGRAM_APP_ID_PLACEHOLDER";

    /**
     * longitude and latitude are boxed and may be null; they are forwarded with recvId unchanged.
     */
    public Observable<BaseNordelinResponse<AdPromotionTaskBean>> getAdPromotionTaskDetail(long recvId, Double longitude, Double latitude) {
        return BaseClient.getNordelinApi().getAdPromotionTaskDetail(recvId, longitude, latitude);
    }

    public Observable<BaseNordelinResponse<WxMiniProgramCodeBean>> getWxMiniProgramCode(long categoryId, long positionId, long recvId) {
        // The path joins three long ids as query parameters; for example, categoryId 3, positionId
        // 7 and recvId 9 give pages/ad/index?categoryId=3&positionId=7&recvId=9.
        return BaseClient.getNordelinApi().getWxMiniProgramCode(MINI_PROGRAM_APP_ID, "pages/ad/index?categoryId=" + categoryId + "&positionId=" + positionId + "&recvId=" + recvId);
    }
}
