/*
 * The View declares setPresenter, unlike the other contracts here, and logoff takes no arguments
 * and is acknowledged by logoffRet.
 */
package com.nordelin.tjmy.mvp.contract;

import com.nordelin.tjmy.base.BasePresenter;
import com.nordelin.tjmy.base.BaseView;

/**
 * 设置页
 */
public interface MineSettingContract {
    interface View extends BaseView {
        /**
         * 由 Presenter 在创建时交给页面
         */
        void setPresenter(Presenter presenter);

        /**
         * 账号已注销
         */
        void logoffRet();
    }

    interface Presenter extends BasePresenter {
        /**
         * 注销账号
         */
        void logoff();
    }
}
