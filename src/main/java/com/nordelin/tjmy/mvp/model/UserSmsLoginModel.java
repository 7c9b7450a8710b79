/*
 * Sends login requests to two backends. SMS code, password login, SMS login, password reset and
 * basic user info go to the Seals API with caller-built maps. nordelinLogin goes to the new API
 * and stores the returned token in the shared static SealsApplication.NORDELIN_TOKEN.
 * nordelinLogin must therefore finish before new-API calls that depend on that token.
 */
package com.nordelin.tjmy.mvp.model;

import com.nordelin.tjmy.SealsApplication;
import com.nordelin.tjmy.base.BaseClient;
import com.nordelin.tjmy.base.BaseNordelinResponse;
import com.nordelin.tjmy.base.SealsManager;
import com.nordelin.tjmy.bean.callback.CommonBean;
import com.nordelin.tjmy.bean.callback.NordelinLoginBean;
import com.nordelin.tjmy.bean.callback.UserInfoBean;
import com.nordelin.tjmy.bean.callback.UserLoginBean;

import java.util.HashMap;

import rx.Observable;

/**
 * 登录相关请求：验证码、密码登录、验证码登录、重置密码、用户基本信息，以及新后台的登录。
 */
public class UserSmsLoginModel {

    public Observable<CommonBean> getSmsCode(HashMap<String, String> map) {
        return SealsManager.getSealsApi().getSmsCode(map);
    }

    public Observable<UserLoginBean> getPwdLogin(HashMap<String, String> map) {
        return SealsManager.getSealsApi().getPwdLogin(map);
    }

    public Observable<UserLoginBean> getSmsLogin(HashMap<String, String> map) {
        return SealsManager.getSealsApi().getSmsLogin(map);
    }

    public Observable<CommonBean> getResetPassword(HashMap<String, String> map) {
        return SealsManager.getSealsApi().getResetPassword(map);
    }

    public Observable<UserInfoBean> getUserBaseInfo() {
        return SealsManager.getSealsApi().getUserBaseInfo();
    }

    /**
     * 登录新后台；拿到的令牌写入 SealsApplication.NORDELIN_TOKEN，之后的新后台请求都带上它。
     */
    public Observable<BaseNordelinResponse<NordelinLoginBean>> nordelinLogin(String phone, String superiorPhone) {
        // The third API argument is always null.
        return BaseClient.getNordelinApi().nordelinLogin(phone, superiorPhone, null)
                .doOnNext(response -> {
                    // A response whose data is null leaves any earlier token in place. If data
                    // exists but getToken() returns null, the stored token becomes null.
                    if (response.data != null) {
                        SealsApplication.NORDELIN_TOKEN = response.data.getToken();
                    }
                });
    }
}
