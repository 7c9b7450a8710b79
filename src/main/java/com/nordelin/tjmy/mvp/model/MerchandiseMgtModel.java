/*
 * Listing goes through a single method that chooses one of three endpoints by an int type. The
 * batch actions each take the commodity ids as one string and forward it unchanged, so the format
 * of that string is set by the caller and the API.
 */
package com.nordelin.tjmy.mvp.model;

import com.nordelin.tjmy.base.BaseClient;
import com.nordelin.tjmy.base.BaseNordelinResponse;
import com.nordelin.tjmy.bean.callback.MerchandiseBean;
import com.nordelin.tjmy.bean.callback.Pagelist;

import rx.Observable;

/**
 * 商户商品管理：在售、仓库中、已售罄的商品，上架、下架、删除：网络请求
 */
public class MerchandiseMgtModel {
    /**
     * type 0 lists goods on offer, 1 goods in the warehouse, and any other value, such as 2 or -1,
     * the sold-out list.
     */
    public Observable<BaseNordelinResponse<Pagelist<MerchandiseBean>>> getMerchandises(int type, String q, int pageNum, int pageSize) {
        return type == 0 ? BaseClient.getNordelinApi().getMerchandisesOnOffer(q, pageNum, pageSize) : type == 1 ? BaseClient.getNordelinApi().getMerchandisesInWarehouse(q, pageNum, pageSize) : BaseClient.getNordelinApi().getMerchandisesSoldOut(q, pageNum, pageSize);
    }

    public Observable<BaseNordelinResponse> onlineMerchandises(String commodityIds) {
        return BaseClient.getNordelinApi().onlineMerchandises(commodityIds);
    }

    public Observable<BaseNordelinResponse> offlineMerchandises(String commodityIds) {
        return BaseClient.getNordelinApi().offlineMerchandises(commodityIds);
    }

    public Observable<BaseNordelinResponse> deleteMerchandises(String commodityIds) {
        return BaseClient.getNordelinApi().deleteMerchandises(commodityIds);
    }
}
