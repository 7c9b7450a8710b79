/*
 * Lists merchandise orders page by page for buyers and for merchants through two parallel Nordelin
 * API calls with identical parameters.
 */
package com.nordelin.tjmy.mvp.model;

import com.nordelin.tjmy.base.BaseClient;
import com.nordelin.tjmy.base.BaseNordelinResponse;
import com.nordelin.tjmy.bean.callback.MerchandiseOrderBean;
import com.nordelin.tjmy.bean.callback.Pagelist;

import rx.Observable;

/**
 * 商品订单列表（买家与商家）：网络请求
 */
public class MerchandiseOrdersModel {
    public Observable<BaseNordelinResponse<Pagelist<MerchandiseOrderBean>>> getMerchandiseOrders(String q, String orderStates, int pageNum, int pageSize) {
        // The two middle arguments are always sent as null, so only the query, the state filter
        // string and paging carry values.
        return BaseClient.getNordelinApi().getMerchandiseOrders(q, orderStates, null, null, pageNum, pageSize);
    }

    public Observable<BaseNordelinResponse<Pagelist<MerchandiseOrderBean>>> getMerchantMerchandiseOrders(String q, String orderStates, int pageNum, int pageSize) {
        return BaseClient.getNordelinApi().getMerchantMerchandiseOrders(q, orderStates, null, null, pageNum, pageSize);
    }
}
