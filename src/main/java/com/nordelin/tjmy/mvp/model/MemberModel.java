/*
 * Requests base user info from the seals API, returning a bare UserInfoBean stream with no
 * BaseNordelinResponse wrapper.
 */
package com.nordelin.tjmy.mvp.model;

import com.nordelin.tjmy.base.SealsManager;
import com.nordelin.tjmy.bean.callback.UserInfoBean;

import rx.Observable;

/**
 * 会员中心：网络请求
 */
public class MemberModel {
    public Observable<UserInfoBean> getUserBaseInfo() {
        return SealsManager.getSealsApi().getUserBaseInfo();
    }
}
