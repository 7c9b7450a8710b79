/*
 * Loads the ad positions of one category as an unpaged list and requests a mini-program code that
 * opens that category.
 */
package com.nordelin.tjmy.mvp.model;

import com.nordelin.tjmy.base.BaseClient;
import com.nordelin.tjmy.base.BaseNordelinResponse;
import com.nordelin.tjmy.bean.callback.WxMiniProgramCodeBean;
import com.nordelin.tjmy.mvp.model.entity.AdPositionBean;
import java.util.List;
import rx.Observable;

/**
 * 广告位中的投放位置与小程序码：网络请求
 */
public class AdPositionMgtModel {
    public Observable<BaseNordelinResponse<List<AdPositionBean>>> getMyAdPositions(long categoryId) {
        return BaseClient.getNordelinApi().getMyAdPositions(categoryId);
    }

    public Observable<BaseNordelinResponse<WxMiniProgramCodeBean>> getWxMiniProgramCode(long categoryId) {
        // The page path carries only the category; for example, categoryId 42 gives
        // pages/ad/index?categoryId=42. The appId comes from AdPromotionTaskDetailModel.
        return BaseClient.getNordelinApi().getWxMiniProgramCode(AdPromotionTaskDetailModel.MINI_PROGRAM_APP_ID, "pages/ad/index?categoryId=" + categoryId);
    }
}
