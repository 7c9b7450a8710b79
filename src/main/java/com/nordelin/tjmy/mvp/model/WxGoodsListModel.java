/*
 * Lists shop SPUs from a caller-built request and lists, delists or deletes one product by id.
 * Each call switches to the ForBoss endpoint when forBoss is true. Listing and delisting share one
 * request type built by listReq, and deletion uses deleteReq. Both helpers fill only product_id.
 */
package com.nordelin.tjmy.mvp.model;

import com.nordelin.tjmy.base.BaseClient;
import com.nordelin.tjmy.base.BaseNordelinResponse;
import com.nordelin.tjmy.bean.callback.WxSpuGetListBean;
import com.nordelin.tjmy.bean.request.WxSpuGetListReqData;
import com.nordelin.tjmy.bean.request.WxListOrDelistSpuReqData;
import com.nordelin.tjmy.bean.request.WxDeleteSpuReqData;
import java.util.List;

import rx.Observable;

/**
 * 小店商品：按状态分页列出，上架、下架、删除：网络请求
 */
public class WxGoodsListModel {
    public Observable<BaseNordelinResponse<List<WxSpuGetListBean>>> getWxSpuList(WxSpuGetListReqData reqData, boolean forBoss) {
        return forBoss ? BaseClient.getNordelinApi().getWxSpuListForBoss(reqData) : BaseClient.getNordelinApi().getWxSpuList(reqData);
    }

    public Observable<BaseNordelinResponse> listingSpu(long productId, boolean forBoss) {
        // The request object is built inside each branch, so exactly one is created per call.
        return forBoss ? BaseClient.getNordelinApi().listingSpuForBoss(listReq(productId)) : BaseClient.getNordelinApi().listingSpu(listReq(productId));
    }

    public Observable<BaseNordelinResponse> delistingSpu(long productId, boolean forBoss) {
        // Delisting sends the same request type as listing; only the endpoint decides the
        // direction.
        return forBoss ? BaseClient.getNordelinApi().delistingSpuForBoss(listReq(productId)) : BaseClient.getNordelinApi().delistingSpu(listReq(productId));
    }

    public Observable<BaseNordelinResponse> deleteSpu(long productId, boolean forBoss) {
        return forBoss ? BaseClient.getNordelinApi().deleteSpuForBoss(deleteReq(productId)) : BaseClient.getNordelinApi().deleteSpu(deleteReq(productId));
    }

    /**
     * Builds a fresh object on each call, so concurrent requests never share a body.
     */
    private static WxListOrDelistSpuReqData listReq(long productId) {
        WxListOrDelistSpuReqData reqData = new WxListOrDelistSpuReqData();
        reqData.setProduct_id(productId);
        return reqData;
    }

    /**
     * Same shape as listReq but with the delete request type, which the delete endpoints require.
     */
    private static WxDeleteSpuReqData deleteReq(long productId) {
        WxDeleteSpuReqData reqData = new WxDeleteSpuReqData();
        reqData.setProduct_id(productId);
        return reqData;
    }
}
