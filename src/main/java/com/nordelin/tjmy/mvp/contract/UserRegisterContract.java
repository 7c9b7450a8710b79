/*
 * Requests an SMS code and then checks it, each through a parameter map. Both outcomes return to
 * the View as a CommonBean.
 */
package com.nordelin.tjmy.mvp.contract;

import com.nordelin.tjmy.base.BasePresenter;
import com.nordelin.tjmy.base.BaseView;
import com.nordelin.tjmy.bean.callback.CommonBean;

import java.util.HashMap;

/**
 * 注册第一步：手机号、验证码与密码；验证码核对通过后去填写邀请码。
 */
public interface UserRegisterContract {
    interface View extends BaseView {
        void setSmsCode(CommonBean commonBean);

        void setCheckSmsCode(CommonBean commonBean);
    }

    interface Presenter extends BasePresenter {
        void getSmsCode(HashMap<String, String> map);

        void getCheckSmsCode(HashMap<String, String> map);
    }
}
