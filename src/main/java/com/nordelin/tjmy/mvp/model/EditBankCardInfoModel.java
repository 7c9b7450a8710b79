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

    public Observable<BaseNordelinResponse> updateBankAccountInfo(String accountName, String bankName, String cardNumber, String branch, String province, String city) {
        return BaseClient.getNordelinApi().updateBankAccountInfo(accountName, bankName, cardNumber, branch, province, city);
    }
}
