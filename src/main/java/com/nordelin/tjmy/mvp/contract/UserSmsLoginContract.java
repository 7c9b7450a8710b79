/*
 * Offers password login and SMS login. Both take a parameter map, and the result shape fits
 * setUserLogin. The Presenter also requests SMS codes and the user's base info.
 */
package com.nordelin.tjmy.mvp.contract;

import com.nordelin.tjmy.base.BasePresenter;
import com.nordelin.tjmy.base.BaseView;
import com.nordelin.tjmy.bean.callback.CommonBean;
import com.nordelin.tjmy.bean.callback.UserInfoBean;
import com.nordelin.tjmy.bean.callback.UserLoginBean;

import java.util.HashMap;

/**
 * 登录（密码登录与短信验证码登录）。setUserLogin 之后由界面保存登录并取用户基本信息；登录新后台与聊天全部完成才回调 setUserBaseInfo。
 */
public interface UserSmsLoginContract {
    interface View extends BaseView {
        void setSmsCode(CommonBean commonBean);

        void setUserLogin(UserLoginBean userLoginBean);

        void setUserBaseInfo(UserInfoBean userInfoBean);
    }

    interface Presenter extends BasePresenter {
        void getSmsCode(HashMap<String, String> map);

        void getPwdLogin(HashMap<String, String> map);

        void getSmsLogin(HashMap<String, String> map);

        /**
         * Takes no user id, so the login from setUserLogin must already be saved before this call.
         */
        void getUserBaseInfo();
    }
}
