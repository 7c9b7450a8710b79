/*
 * Sends withdrawal application requests: read the bound WeChat info and bank account, then submit
 * a withdrawal either to WeChat or to a bank card. Both submit calls take a free-form map whose
 * keys must match what the API reads.
 */
package com.nordelin.tjmy.mvp.model;

import com.nordelin.tjmy.base.BaseClient;
import com.nordelin.tjmy.base.BaseNordelinResponse;
import com.nordelin.tjmy.bean.callback.BankAccountBean;
import com.nordelin.tjmy.bean.callback.WxUserInfoBean;
import java.util.Map;
import rx.Observable;

/**
 * 提现申请：微信信息、银行账户、提交到微信或银行卡：网络请求
 */
public class WithdrawalApplyModel {
    public Observable<BaseNordelinResponse<WxUserInfoBean>> getWxUserInfo() {
        return BaseClient.getNordelinApi().getWxUserInfo();
    }

    public Observable<BaseNordelinResponse<BankAccountBean>> getBankAccountInfo() {
        return BaseClient.getNordelinApi().getBankAccountInfo();
    }

    /**
     * The map is not checked here, so an empty map is still sent; commitWithdrawalBank behaves the
     * same way.
     */
    public Observable<BaseNordelinResponse> commitWithdrawalWx(Map<String, String> params) {
        return BaseClient.getNordelinApi().commitWithdrawalWx(params);
    }

    public Observable<BaseNordelinResponse> commitWithdrawalBank(Map<String, String> params) {
        return BaseClient.getNordelinApi().commitWithdrawalBank(params);
    }
}
