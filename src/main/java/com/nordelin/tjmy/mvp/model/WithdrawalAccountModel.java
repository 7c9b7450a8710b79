/*
 * Fetches the WeChat user info bound for withdrawals from the new API, through the same call that
 * WithdrawalApplyModel uses.
 */
package com.nordelin.tjmy.mvp.model;

import com.nordelin.tjmy.base.BaseClient;
import com.nordelin.tjmy.base.BaseNordelinResponse;
import com.nordelin.tjmy.bean.callback.WxUserInfoBean;
import rx.Observable;

/**
 * 客户提现账户：绑定的微信：网络请求
 */
public class WithdrawalAccountModel {
    public Observable<BaseNordelinResponse<WxUserInfoBean>> getWxUserInfo() {
        return BaseClient.getNordelinApi().getWxUserInfo();
    }
}
