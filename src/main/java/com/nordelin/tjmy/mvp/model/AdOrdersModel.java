/*
 * Fetches ad placement orders one page at a time, filtered by a query string, and returns the API
 * observable unchanged.
 */
package com.nordelin.tjmy.mvp.model;

import com.nordelin.tjmy.base.BaseClient;
import com.nordelin.tjmy.base.BaseNordelinResponse;
import com.nordelin.tjmy.bean.callback.AdOrderBean;
import com.nordelin.tjmy.bean.callback.Pagelist;
import rx.Observable;

/**
 * 广告投放订单（分页）：网络请求
 */
public class AdOrdersModel {
    public Observable<BaseNordelinResponse<Pagelist<AdOrderBean>>> getAdOrders(String q, int pageNum, int pageSize) {
        return BaseClient.getNordelinApi().getAdOrders(q, pageNum, pageSize);
    }
}
