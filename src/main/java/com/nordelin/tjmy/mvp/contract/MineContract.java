/*
 * Two independent argument-free requests, for base info and withdrawal eligibility, each answered
 * on its own View setter.
 */
package com.nordelin.tjmy.mvp.contract;

import com.nordelin.tjmy.base.BasePresenter;
import com.nordelin.tjmy.base.BaseView;
import com.nordelin.tjmy.bean.callback.IsAppyCashBean;
import com.nordelin.tjmy.bean.callback.UserInfoBean;

/**
 * 我的：个人基本信息与提现申请状态
 */
public interface MineContract {
    interface View extends BaseView {
        void setUserBaseInfo(UserInfoBean bean);

        void setIsAppyCash(IsAppyCashBean bean);
    }

    interface Presenter extends BasePresenter {
        void getUserBaseInfo();

        /**
         * 查询当前是否可以申请提现
         */
        void getIsAppyCash();
    }
}
