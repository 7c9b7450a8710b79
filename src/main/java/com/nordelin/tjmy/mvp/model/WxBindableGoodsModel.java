/*
 * Lists shop goods that can be bound to a work, from the new backend API.
 */
package com.nordelin.tjmy.mvp.model;

import com.nordelin.tjmy.base.BaseClient;
import com.nordelin.tjmy.base.BaseNordelinResponse;
import com.nordelin.tjmy.bean.callback.BindingProductBean;
import java.util.List;

import rx.Observable;

/**
 * 可绑定到作品的小店商品：网络请求
 */
public class WxBindableGoodsModel {
    public Observable<BaseNordelinResponse<List<BindingProductBean>>> getWxAvailableGoods(int status, boolean forBoss) {
        // The second API argument is always 0 in both branches; forBoss only switches the
        // endpoint.
        return forBoss ? BaseClient.getNordelinApi().getWxAvailableGoodsForBoss(status, 0) : BaseClient.getNordelinApi().getWxAvailableGoods(status, 0);
    }
}
