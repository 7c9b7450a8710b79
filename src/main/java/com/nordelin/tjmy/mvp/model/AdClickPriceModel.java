/*
 * Reads and saves the per-click ad price of one work, both keyed by worksUid. Saving returns an
 * untyped response with no payload bean.
 */
package com.nordelin.tjmy.mvp.model;

import com.nordelin.tjmy.base.BaseClient;
import com.nordelin.tjmy.base.BaseNordelinResponse;
import com.nordelin.tjmy.bean.callback.ClickPriceBean;
import rx.Observable;

/**
 * 作品广告点击单价：网络请求
 */
public class AdClickPriceModel {
    public Observable<BaseNordelinResponse<ClickPriceBean>> getWorkClickPrice(long worksUid) {
        return BaseClient.getNordelinApi().getWorkClickPrice(worksUid);
    }

    public Observable<BaseNordelinResponse> saveWorkClickPrice(long worksUid, double price) {
        return BaseClient.getNordelinApi().saveWorkClickPrice(worksUid, price);
    }
}
