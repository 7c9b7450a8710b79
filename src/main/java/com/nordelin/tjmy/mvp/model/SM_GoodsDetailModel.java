/*
 * Fetches one shop product's detail and changes its state through the new API as Single requests:
 * online, offline, delete and stick to top. The four state calls use the same endpoints as
 * SM_GoodsMgtSubModel.
 */
package com.nordelin.tjmy.mvp.model;

import com.nordelin.tjmy.base.BaseClient;
import com.nordelin.tjmy.base.BaseNordelinResponse;
import com.nordelin.tjmy.bean.callback.UnionProductDetailBean;

import rx.Single;

/**
 * 店铺商品详情及上下架、删除、置顶
 */
public class SM_GoodsDetailModel {
    /**
     * Keyed by the product's database id rather than the comma-joined string used by the state
     * calls.
     */
    public Single<BaseNordelinResponse<UnionProductDetailBean>> getUnionProductDetail(long productDbId) {
        return BaseClient.getNordelinApi().getUnionProductDetail(productDbId);
    }

    /**
     * 上架（多个ID以逗号分隔）
     */
    public Single<BaseNordelinResponse> onlineSMGoods(String ids) {
        // All ids travel in one string, so several products must be joined with commas first, for
        // example "12,15".
        return BaseClient.getNordelinApi().onlineSMGoods(ids);
    }

    /**
     * 下架
     */
    public Single<BaseNordelinResponse> offlineSMGoods(String ids) {
        // Takes the same comma-joined ids string as onlineSMGoods.
        return BaseClient.getNordelinApi().offlineSMGoods(ids);
    }

    /**
     * 删除
     */
    public Single<BaseNordelinResponse> deleteSMGoods(String ids) {
        return BaseClient.getNordelinApi().deleteSMGoods(ids);
    }

    /**
     * 置顶
     */
    public Single<BaseNordelinResponse> stickSMGoods(long id) {
        // Takes a single long id, unlike the three bulk calls above.
        return BaseClient.getNordelinApi().stickSMGoods(id);
    }
}
