/*
 * Lists full-network goods for a work with search, category, sort and paging filters. It can also
 * import one chosen product into the work through the supply-chain endpoint. Both calls return
 * Single.
 */
package com.nordelin.tjmy.mvp.model;

import com.nordelin.tjmy.base.BaseClient;
import com.nordelin.tjmy.base.BaseNordelinResponse;
import com.nordelin.tjmy.bean.callback.Pagelist;
import com.nordelin.tjmy.bean.callback.SMGoodBean;

import rx.Single;

/**
 * 全网商品列表，添加到店铺
 */
public class SM_AddGoodsSubModel {
    /**
     * Every filter string is forwarded as given, in the same order as the API call, so mixing up
     * catId and catLevel would go unnoticed.
     */
    public Single<BaseNordelinResponse<Pagelist<SMGoodBean>>> getSMGoods(long worksUid, String q, String catId, String catLevel, String sortName, String order, int pageNum, int pageSize) {
        return BaseClient.getNordelinApi().getSMGoods(worksUid, q, catId, catLevel, sortName, order, pageNum, pageSize);
    }

    /**
     * Despite the plural name, productDbIds is a single long, so each call imports one product.
     */
    public Single<BaseNordelinResponse> syncSupplyChainIn(long worksUid, long productDbIds) {
        return BaseClient.getNordelinApi().syncSupplyChainIn(worksUid, productDbIds);
    }
}
