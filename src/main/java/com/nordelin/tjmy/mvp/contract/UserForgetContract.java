/*
 * Two map-based requests, the SMS code and then the password reset. Each is answered by its own
 * View callback carrying a CommonBean.
 */
package com.nordelin.tjmy.mvp.contract;

import com.nordelin.tjmy.base.BasePresenter;
import com.nordelin.tjmy.base.BaseView;
import com.nordelin.tjmy.bean.callback.CommonBean;

import java.util.HashMap;

/**
 * 忘记密码：凭短信验证码设置新密码。
 */
public interface UserForgetContract {
    interface View extends BaseView {
        void setSmsCode(CommonBean commonBean);

        void setResetPassword(CommonBean commonBean);
    }

    interface Presenter extends BasePresenter {
        void getSmsCode(HashMap<String, String> map);

        void getResetPassword(HashMap<String, String> map);
    }
}
