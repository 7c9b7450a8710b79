/*
 * Fetches base info with no arguments and hands the resulting UserInfoBean to setUserBaseInfo.
 */
package com.nordelin.tjmy.mvp.contract;

import com.nordelin.tjmy.base.BasePresenter;
import com.nordelin.tjmy.base.BaseView;
import com.nordelin.tjmy.bean.callback.UserInfoBean;

/**
 * 会员中心：当前用户的会员信息
 */
public interface MemberContract {
    interface View extends BaseView {
        void setUserBaseInfo(UserInfoBean bean);
    }

    interface Presenter extends BasePresenter {
        void getUserBaseInfo();
    }
}
