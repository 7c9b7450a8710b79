/*
 * Each method forwards its arguments unchanged to the Nordelin API and returns that call's stream,
 * with no shared state and no required call order. Four methods return a Single, but category
 * search returns an Observable, so a caller switching between them must subscribe differently.
 * Null strings and a null radius are passed through as null rather than replaced with defaults.
 */
package com.nordelin.tjmy.mvp.model;

import com.nordelin.tjmy.base.BaseClient;
import com.nordelin.tjmy.base.BaseNordelinResponse;
import com.nordelin.tjmy.bean.callback.Pagelist;
import com.nordelin.tjmy.bean.callback.ExperienceStoreBean;
import com.nordelin.tjmy.bean.callback.UnionCategory;
import com.nordelin.tjmy.bean.callback.UnionProductBean;
import com.nordelin.tjmy.bean.callback.UnionProductDetailBean;
import com.nordelin.tjmy.bean.callback.WxCategorySearchBean;

import java.util.List;

import rx.Observable;
import rx.Single;

/**
 * 商城（联盟库商品）：类目、类目搜索、商品列表、商品明细、附近体验店
 */
public class GoodStaff2Model {

    public Single<BaseNordelinResponse<List<UnionCategory>>> getUnionCategories() {
        return BaseClient.getNordelinApi().getUnionCategories();
    }

    public Single<BaseNordelinResponse<ExperienceStoreBean>> getExperienceStore(String remoteLngLat, Long radius) {
        return BaseClient.getNordelinApi().getExperienceStore(remoteLngLat, radius);
    }

    /**
     * All eight arguments go through in the same order with no defaults, so a null q or catId
     * reaches the API as null, and randSeed is sent unchanged for every page requested.
     */
    public Single<BaseNordelinResponse<Pagelist<UnionProductBean>>> getUnionProducts(String q, String catId, String remoteLngLat,
                                                                                   String sortName, String order, long randSeed,
                                                                                   int pageNum, int pageSize) {
        return BaseClient.getNordelinApi().getUnionProducts(q, catId, remoteLngLat, sortName, order, randSeed, pageNum, pageSize);
    }

    public Single<BaseNordelinResponse<UnionProductDetailBean>> getUnionProductDetail(long productDbId) {
        return BaseClient.getNordelinApi().getUnionProductDetail(productDbId);
    }

    public Observable<BaseNordelinResponse<List<WxCategorySearchBean>>> searchUnionCategories(String q) {
        return BaseClient.getNordelinApi().searchUnionCategories(q);
    }
}
