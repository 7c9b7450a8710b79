/*
 * Fetches the merchant's goods count statistics in one call to the Nordelin API and returns its
 * Observable unchanged.
 */
package com.nordelin.tjmy.mvp.model;

import com.nordelin.tjmy.base.BaseClient;
import com.nordelin.tjmy.base.BaseNordelinResponse;
import com.nordelin.tjmy.bean.callback.MerchandiseStatsBean;

import rx.Observable;

/**
 * 商户管理：商品数量统计：网络请求
 */
public class MerchantMgtModel {
    public Observable<BaseNordelinResponse<MerchandiseStatsBean>> getMerchandiseStats() {
        return BaseClient.getNordelinApi().getMerchandiseStats();
    }
}
