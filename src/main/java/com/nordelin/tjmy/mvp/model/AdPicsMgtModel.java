/*
 * Pages through the ad pictures of one category and switches single pictures online or offline.
 */
package com.nordelin.tjmy.mvp.model;

import com.nordelin.tjmy.base.BaseClient;
import com.nordelin.tjmy.base.BaseNordelinResponse;
import com.nordelin.tjmy.bean.callback.AdPicBean;
import com.nordelin.tjmy.bean.callback.Pagelist;
import rx.Observable;

/**
 * 广告位中的广告图片（分页）与上下线：网络请求
 */
public class AdPicsMgtModel {
    public Observable<BaseNordelinResponse<Pagelist<AdPicBean>>> getAdPics(long categoryId, String q, int pageNum, int pageSize) {
        return BaseClient.getNordelinApi().getAdPics(categoryId, q, pageNum, pageSize);
    }

    public Observable<BaseNordelinResponse> onOffLineAdPic(final int position, long categoryId, long adId, final boolean effective) {
        // The effective flag is sent as given, so the same call serves both directions of the
        // switch.
        return BaseClient.getNordelinApi().onOffLineAdPic(categoryId, adId, effective);
    }
}
