/*
 * Loads the withdrawal bank account into a BankAccountBean and writes it back from six plain
 * strings; the update reply carries no data.
 */
package com.nordelin.tjmy.mvp.contract;

import com.nordelin.tjmy.base.BasePresenter;
import com.nordelin.tjmy.base.BaseView;
import com.nordelin.tjmy.bean.callback.BankAccountBean;

/**
 * 编辑提现银行卡信息
 */
public interface EditBankCardInfoContract {
    interface View extends BaseView {
        void getBankAccountInfoRet(BankAccountBean bean);
        void updateBankAccountInfoRet();
    }

    interface Presenter extends BasePresenter {
        void getBankAccountInfo();
        /**
         * Every field goes as a String, including the ID card and card numbers, so any format
         * checks happen before this call.
         */
        void updateBankAccountInfo(String agentArea, String realName, String realPhone, String idCard, String icbcBank, String icbcCard);
    }
}
