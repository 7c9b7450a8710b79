/*
 * Fetches the goods categories inside one work's shop, optionally limited to a level. A null level
 * is forwarded as is.
 */
package com.nordelin.tjmy.mvp.model;

import com.nordelin.tjmy.base.BaseClient;
import com.nordelin.tjmy.base.BaseNordelinResponse;
import com.nordelin.tjmy.bean.callback.SMGoodsCatBean;

import java.util.List;

import rx.Single;

/**
 * 店铺商品管理：店铺内的商品类目
 */
public class SM_GoodsMgtModel {
    public Single<BaseNordelinResponse<List<SMGoodsCatBean>>> getMyWorksSMGoodsCategories(long worksUid, Integer level) {
        return BaseClient.getNordelinApi().getMyWorksSMGoodsCategories(worksUid, level);
    }
}
