/*
 * Pages one work's shop goods with search, category and sort filters and changes their state, each
 * call returning Single from the new API. The online, offline and delete calls take comma-joined
 * id strings, while stick takes one long id. These four state calls use the same endpoints as
 * SM_GoodsDetailModel, so the list and detail screens get identical behaviour.
 */
package com.nordelin.tjmy.mvp.model;

import com.nordelin.tjmy.base.BaseClient;
import com.nordelin.tjmy.base.BaseNordelinResponse;
import com.nordelin.tjmy.bean.callback.Pagelist;
import com.nordelin.tjmy.bean.callback.SMGoodBean;

import rx.Single;

/**
 * 店铺某类目下的商品及上下架、删除、置顶
 */
public class SM_GoodsMgtSubModel {
    /**
     * Takes the same parameters as SM_AddGoodsSubModel.getSMGoods but calls getMyWorksSMGoods
     * instead.
     */
    public Single<BaseNordelinResponse<Pagelist<SMGoodBean>>> getMyWorksSMGoods(long worksUid, String q, String catId, String catLevel, String sortName, String order, int pageNum, int pageSize) {
        return BaseClient.getNordelinApi().getMyWorksSMGoods(worksUid, q, catId, catLevel, sortName, order, pageNum, pageSize);
    }

    /**
     * 上架（多个ID以逗号分隔）
     */
    public Single<BaseNordelinResponse> onlineSMGoods(String ids) {
        return BaseClient.getNordelinApi().onlineSMGoods(ids);
    }

    /**
     * 下架
     */
    public Single<BaseNordelinResponse> offlineSMGoods(String ids) {
        // Uses the same comma-joined ids form as onlineSMGoods, so one request can delist several
        // goods.
        return BaseClient.getNordelinApi().offlineSMGoods(ids);
    }

    /**
     * 删除
     */
    public Single<BaseNordelinResponse> deleteSMGoods(String ids) {
        // Because the ids string can hold several ids, one request can delete several goods at
        // once.
        return BaseClient.getNordelinApi().deleteSMGoods(ids);
    }

    /**
     * 置顶
     */
    public Single<BaseNordelinResponse> stickSMGoods(long id) {
        return BaseClient.getNordelinApi().stickSMGoods(id);
    }
}
