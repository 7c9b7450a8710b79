/*
 * Applies for cash and loads the application detail through SealsManager's API. Unlike the other
 * models here, the results are CommonBean and ApplyCashDetailBean directly, not wrapped in
 * BaseNordelinResponse.
 */
package com.nordelin.tjmy.mvp.model;

import com.nordelin.tjmy.base.SealsManager;
import com.nordelin.tjmy.bean.callback.ApplyCashDetailBean;
import com.nordelin.tjmy.bean.callback.CommonBean;

import java.util.HashMap;

import rx.Observable;

/**
 * 申请提现：网络请求
 */
public class ApplyCashModel {
    public Observable<CommonBean> applyCash(HashMap<String, String> map) {
        return SealsManager.getSealsApi().getApplyCash(map);
    }

    public Observable<ApplyCashDetailBean> getApplyCashDetail() {
        return SealsManager.getSealsApi().getApplyCashDetail();
    }
}
