/*
 * Makes shop add-goods requests that return Single: the full-network category list and a
 * supply-chain sync for one work.
 */
package com.nordelin.tjmy.mvp.model;

import com.nordelin.tjmy.base.BaseClient;
import com.nordelin.tjmy.base.BaseNordelinResponse;
import com.nordelin.tjmy.bean.callback.SMGoodsCatBean;

import java.util.List;

import rx.Single;

/**
 * 店铺添加商品：全网商品类目、同步供应链商品
 */
public class SM_AddGoodsModel {
    /**
     * level is a nullable Integer and is forwarded unchanged, including null.
     */
    public Single<BaseNordelinResponse<List<SMGoodsCatBean>>> getSMGoodsCategories(Integer level) {
        return BaseClient.getNordelinApi().getSMGoodsCategories(level);
    }

    public Single<BaseNordelinResponse> syncSupplyChain(long worksUid) {
        return BaseClient.getNordelinApi().syncSupplyChain(worksUid);
    }
}
