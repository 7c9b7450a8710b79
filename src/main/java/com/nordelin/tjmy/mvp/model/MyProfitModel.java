/*
 * Fetches the cumulative income summary in one Nordelin API call that takes no parameters, and
 * returns the wrapped IncomeCumulationBean stream unchanged.
 */
package com.nordelin.tjmy.mvp.model;

import com.nordelin.tjmy.base.BaseClient;
import com.nordelin.tjmy.base.BaseNordelinResponse;
import com.nordelin.tjmy.bean.callback.IncomeCumulationBean;
import rx.Observable;

/**
 * 我的收益：累计收益汇总：网络请求
 */
public class MyProfitModel {
    public Observable<BaseNordelinResponse<IncomeCumulationBean>> getIncomeCumulation() {
        return BaseClient.getNordelinApi().getIncomeCumulation();
    }
}
