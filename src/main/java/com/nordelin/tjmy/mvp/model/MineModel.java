/*
 * Requests base user info and the cash application status from the seals API; both return bare
 * beans, and the two calls share no state.
 */
package com.nordelin.tjmy.mvp.model;

import com.nordelin.tjmy.base.SealsManager;
import com.nordelin.tjmy.bean.callback.IsAppyCashBean;
import com.nordelin.tjmy.bean.callback.UserInfoBean;

import rx.Observable;

/**
 * 我的：网络请求
 */
public class MineModel {
    public Observable<UserInfoBean> getUserBaseInfo() {
        return SealsManager.getSealsApi().getUserBaseInfo();
    }

    public Observable<IsAppyCashBean> getIsAppyCash() {
        return SealsManager.getSealsApi().getIsAppyCash();
    }
}
