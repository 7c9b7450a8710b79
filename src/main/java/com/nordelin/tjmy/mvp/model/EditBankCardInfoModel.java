/*
 * Reads the bank account used for withdrawals and updates it. The update sends six string fields
 * in one call and gets back a response with no payload.
 */
package com.nordelin.tjmy.mvp.model;

import com.nordelin.tjmy.base.BaseClient;
import com.nordelin.tjmy.base.BaseNordelinResponse;
import com.nordelin.tjmy.bean.callback.BankAccountBean;
import rx.Observable;

/**
 * 编辑提现银行卡信息：网络请求
 */
public class EditBankCardInfoModel {
    public Observable<BaseNordelinResponse<BankAccountBean>> getBankAccountInfo() {
        return BaseClient.getNordelinApi().getBankAccountInfo();
    }

    public Observable<BaseNordelinResponse> updateBankAccountInfo(String agentArea, String realName, String realPhone, String idCard, String icbcBank, String icbcCard) {
        return BaseClient.getNordelinApi().updateBankAccountInfo(agentArea, realName, realPhone, idCard, icbcBank, icbcCard);
    }
}
