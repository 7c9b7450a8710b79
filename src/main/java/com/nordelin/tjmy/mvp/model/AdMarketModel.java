/*
 * Two paged searches for the ad market: works that can be promoted, filtered by phone and query,
 * and ad categories.
 */
package com.nordelin.tjmy.mvp.model;

import com.nordelin.tjmy.base.BaseClient;
import com.nordelin.tjmy.base.BaseNordelinResponse;
import com.nordelin.tjmy.bean.callback.Pagelist;
import com.nordelin.tjmy.bean.callback.PromotionWorkBean;
import com.nordelin.tjmy.mvp.model.entity.AdCategoryBean;
import rx.Observable;

/**
 * 广告市场：可推广的作品与附近的广告位：网络请求
 */
public class AdMarketModel {
    public Observable<BaseNordelinResponse<Pagelist<PromotionWorkBean>>> getPromotionWorks(String phone, String q, int pageNum, int pageSize) {
        return BaseClient.getNordelinApi().getPromotionWorks(phone, q, pageNum, pageSize);
    }

    public Observable<BaseNordelinResponse<Pagelist<AdCategoryBean>>> getAdCategories(String q, Double radius, Double longitude, Double latitude, int pageNum, int pageSize) {
        // radius, longitude and latitude are boxed Doubles that may be null; they are forwarded
        // unchanged with the query and page arguments.
        return BaseClient.getNordelinApi().getAdCategories(q, radius, longitude, latitude, pageNum, pageSize);
    }
}
