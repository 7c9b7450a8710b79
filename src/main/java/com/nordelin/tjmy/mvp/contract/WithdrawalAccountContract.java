/*
 * Contract with one round trip: the presenter fetches the bound WeChat user info and the view
 * receives it as a WxUserInfoBean.
 */
package com.nordelin.tjmy.mvp.contract;

import com.nordelin.tjmy.base.BasePresenter;
import com.nordelin.tjmy.base.BaseView;
import com.nordelin.tjmy.bean.callback.WxUserInfoBean;

/**
 * 客户提现账户：绑定的微信
 */
public interface WithdrawalAccountContract {
    interface View extends BaseView {
        void getWxUserInfoRet(WxUserInfoBean bean);
    }

    interface Presenter extends BasePresenter {
        void getWxUserInfo();
    }
}
