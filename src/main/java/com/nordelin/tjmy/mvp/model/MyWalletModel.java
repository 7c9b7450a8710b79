/*
 * Fetches the wallet balance for the given uid from the Nordelin API; the uid is forwarded without
 * any check for zero or negative values.
 */
package com.nordelin.tjmy.mvp.model;

import com.nordelin.tjmy.base.BaseClient;
import com.nordelin.tjmy.base.BaseNordelinResponse;
import com.nordelin.tjmy.bean.callback.WalletBalanceBean;
import rx.Observable;

/**
 * 我的钱包：余额：网络请求
 */
public class MyWalletModel {
    public Observable<BaseNordelinResponse<WalletBalanceBean>> getWalletBalance(long uid) {
        return BaseClient.getNordelinApi().getWalletBalance(uid);
    }
}
