/*
 * Lists works that goods can be bound to, from the new API, through one of three endpoints.
 */
package com.nordelin.tjmy.mvp.model;

import com.nordelin.tjmy.base.BaseClient;
import com.nordelin.tjmy.base.BaseNordelinResponse;
import com.nordelin.tjmy.bean.callback.WxAddWorkBean;
import java.util.List;

import rx.Observable;

/**
 * 可绑定商品的作品列表：网络请求
 */
public class WxAddWorksModel {
    public Observable<BaseNordelinResponse<List<WxAddWorkBean>>> getWxAvailableWorks(String q, boolean forBoss) {
        // forBoss picks the ForBoss endpoint, and both branches send the same q.
        return forBoss ? BaseClient.getNordelinApi().getWxAvailableWorksForBoss(q) : BaseClient.getNordelinApi().getWxAvailableWorks(q);
    }

    public Observable<BaseNordelinResponse<List<WxAddWorkBean>>> getWxAvailableWorksCustomer(long subordinateUid, String q) {
        // The customer variant is keyed by subordinateUid and has no forBoss switch.
        return BaseClient.getNordelinApi().getWxAvailableWorksCustomer(subordinateUid, q);
    }
}
