/*
 * Pages the shop visitor log from the new backend API, filtered by q and returned as a Single.
 */
package com.nordelin.tjmy.mvp.model;

import com.nordelin.tjmy.base.BaseClient;
import com.nordelin.tjmy.base.BaseNordelinResponse;
import com.nordelin.tjmy.bean.callback.Pagelist;
import com.nordelin.tjmy.bean.callback.VisitorBean;

import rx.Single;

/**
 * 店铺访客记录
 */
public class SM_VisitorsLogModel {
    /**
     * pageNum and pageSize pass straight through, and a null or empty q is forwarded unchanged.
     */
    public Single<BaseNordelinResponse<Pagelist<VisitorBean>>> getVisitorsLog(String q, int pageNum, int pageSize) {
        return BaseClient.getNordelinApi().getVisitorsLog(q, pageNum, pageSize);
    }
}
