/*
 * Fetches one commodity's detail by id from the Nordelin API, wrapped in a BaseNordelinResponse,
 * with no caching and no check on the id.
 */
package com.nordelin.tjmy.mvp.model;

import com.nordelin.tjmy.base.BaseClient;
import com.nordelin.tjmy.base.BaseNordelinResponse;
import com.nordelin.tjmy.bean.callback.MerchandiseDetailBean;

import rx.Observable;

/**
 * 商品详情：网络请求
 */
public class MerchandiseDetailModel {
    public Observable<BaseNordelinResponse<MerchandiseDetailBean>> getMerchandiseDetail(long commodityId) {
        return BaseClient.getNordelinApi().getMerchandiseDetail(commodityId);
    }
}
