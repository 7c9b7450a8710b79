/*
 * Three methods take forBoss and choose between two parallel endpoints that accept the same
 * arguments, so both variants must be kept in step. Protocol upload and tag lookup have a single
 * endpoint each, and all arguments are forwarded unchanged.
 */
package com.nordelin.tjmy.mvp.model;

import com.nordelin.tjmy.base.BaseClient;
import com.nordelin.tjmy.base.BaseNordelinResponse;
import com.nordelin.tjmy.bean.callback.BindingProductBean;
import com.nordelin.tjmy.bean.callback.GetCommissionProtocolBean;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;

/**
 * 作品绑定小店商品：佣金协议、作品已绑定商品、作品标签：网络请求
 */
public class MyMerchandiseMgtModel {
    public Observable<BaseNordelinResponse<GetCommissionProtocolBean>> getCommissionProtocol(boolean forBoss) {
        // forBoss true selects the ForBoss endpoint; false selects the plain one.
        return forBoss ? BaseClient.getNordelinApi().getCommissionProtocolForBoss() : BaseClient.getNordelinApi().getCommissionProtocol();
    }

    public Observable<BaseNordelinResponse> uploadCommissionProtocol(String picUrl, double spuCommissionRate) {
        return BaseClient.getNordelinApi().uploadCommissionProtocol(picUrl, spuCommissionRate);
    }

    public Observable<BaseNordelinResponse> bindingWorksSpuList(long worksUid, String productIds, String listingTime, String delistingTime, boolean forBoss) {
        // productIds is sent as one string, and the listing and delisting times as strings,
        // unchanged, to whichever endpoint forBoss selects.
        return forBoss ? BaseClient.getNordelinApi().bindingWorksSpuListForBoss(worksUid, productIds, listingTime, delistingTime) : BaseClient.getNordelinApi().bindingWorksSpuList(worksUid, productIds, listingTime, delistingTime);
    }

    public Observable<BaseNordelinResponse<ArrayList<BindingProductBean>>> getWorksBindingProducts(long worksUid, boolean forBoss) {
        return forBoss ? BaseClient.getNordelinApi().getWorksBindingProductsForBoss(worksUid) : BaseClient.getNordelinApi().getWorksBindingProducts(worksUid);
    }

    /**
     * Unlike the three calls above, tags are fetched without a forBoss switch.
     */
    public Observable<BaseNordelinResponse<List<String>>> getModelTags(long worksUid) {
        return BaseClient.getNordelinApi().getModelTags(worksUid);
    }
}
