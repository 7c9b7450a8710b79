/*
 * Contract for a withdrawal screen that loads both possible targets, the WeChat user info and the
 * bank account, and then commits to one of them. Each step has its own view callback.
 */
package com.nordelin.tjmy.mvp.contract;

import com.nordelin.tjmy.base.BasePresenter;
import com.nordelin.tjmy.base.BaseView;
import com.nordelin.tjmy.bean.callback.BankAccountBean;
import com.nordelin.tjmy.bean.callback.WxUserInfoBean;
import java.util.Map;

/**
 * 提现申请：微信信息、银行账户、提交到微信或银行卡
 */
public interface WithdrawalApplyContract {
    interface View extends BaseView {
        void getWxUserInfoRet(WxUserInfoBean bean);
        void getBankAccountInfoRet(BankAccountBean bean);
        void commitWithdrawalWxRet();
        void commitWithdrawalBankRet();
    }

    interface Presenter extends BasePresenter {
        void getWxUserInfo();
        void getBankAccountInfo();
        /**
         * Both commit calls take the request fields as a string map built by the caller, so no
         * field names are fixed by this contract.
         */
        void commitWithdrawalWx(Map<String, String> params);
        void commitWithdrawalBank(Map<String, String> params);
    }
}
