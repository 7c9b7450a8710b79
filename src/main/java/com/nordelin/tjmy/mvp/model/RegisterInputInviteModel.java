/*
 * Sends registration requests to the older Seals API: check an SMS code, look up an inviter,
 * submit the registration, bind push, and fetch basic user info. Each request takes a parameter
 * map built by the caller and returns the raw Observable. The order of these steps is left to the
 * caller.
 */
package com.nordelin.tjmy.mvp.model;

import com.nordelin.tjmy.base.SealsManager;
import com.nordelin.tjmy.bean.callback.CommonBean;
import com.nordelin.tjmy.bean.callback.RegisterInputInviteBean;
import com.nordelin.tjmy.bean.callback.UserInfoBean;
import com.nordelin.tjmy.bean.callback.UserLoginBean;

import java.util.HashMap;

import rx.Observable;

/**
 * 注册：核对验证码、查询邀请人、提交注册、绑定推送。
 */
public class RegisterInputInviteModel {

    public Observable<CommonBean> getCheckSmsCode(HashMap<String, String> map) {
        return SealsManager.getSealsApi().getCheckSmsCode(map);
    }

    public Observable<RegisterInputInviteBean> getInviterInfo(HashMap<String, String> map) {
        return SealsManager.getSealsApi().getInviterInfo(map);
    }

    public Observable<UserLoginBean> getRegisterNew(HashMap<String, String> map) {
        return SealsManager.getSealsApi().getRegisterNew(map);
    }

    /**
     * The map is forwarded as is to getMemberPush; this class checks no keys or values.
     */
    public Observable<CommonBean> getmemberPush(HashMap<String, String> map) {
        return SealsManager.getSealsApi().getMemberPush(map);
    }

    public Observable<UserInfoBean> getUserBaseInfo() {
        return SealsManager.getSealsApi().getUserBaseInfo();
    }
}
