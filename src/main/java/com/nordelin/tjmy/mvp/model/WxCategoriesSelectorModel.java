/*
 * Helps pick a shop goods category. It offers two calls to the new API: a category list built from
 * a caller-supplied request object, and a keyword search.
 */
package com.nordelin.tjmy.mvp.model;

import com.nordelin.tjmy.base.BaseClient;
import com.nordelin.tjmy.base.BaseNordelinResponse;
import com.nordelin.tjmy.bean.callback.WxCategoryGetListBean;
import com.nordelin.tjmy.bean.callback.WxCategorySearchBean;
import com.nordelin.tjmy.bean.request.WxCategoryGetListReqData;
import java.util.List;

import rx.Observable;

/**
 * 小店商品类目选择与搜索：网络请求
 */
public class WxCategoriesSelectorModel {
    /**
     * The caller builds the request data, unlike WxEditGoodsModel.getWxCategories, which always
     * sends a default-constructed one.
     */
    public Observable<BaseNordelinResponse<List<WxCategoryGetListBean>>> getWxCategories(WxCategoryGetListReqData reqData) {
        return BaseClient.getNordelinApi().getWxCategories(reqData);
    }

    /**
     * q is forwarded as a plain string and is not trimmed or checked.
     */
    public Observable<BaseNordelinResponse<List<WxCategorySearchBean>>> searchWxCategories(String q) {
        return BaseClient.getNordelinApi().searchWxCategories(q);
    }
}
