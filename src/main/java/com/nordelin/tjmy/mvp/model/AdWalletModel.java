/*
 * Fetches the ad wallet balance as an AdBalanceBean in a single call.
 */
package com.nordelin.tjmy.mvp.model;

import com.nordelin.tjmy.base.BaseClient;
import com.nordelin.tjmy.base.BaseNordelinResponse;
import com.nordelin.tjmy.bean.callback.AdBalanceBean;
import rx.Observable;

/**
 * 广告钱包余额：网络请求
 */
public class AdWalletModel {
    public Observable<BaseNordelinResponse<AdBalanceBean>> getAdBalance() {
        return BaseClient.getNordelinApi().getAdBalance();
    }
}
