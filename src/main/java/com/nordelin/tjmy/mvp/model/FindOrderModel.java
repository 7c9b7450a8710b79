/*
 * Forwards a parameter map built by the caller to the seals API's order lookup and returns its
 * Observable; the class holds no state.
 */
package com.nordelin.tjmy.mvp.model;

import com.nordelin.tjmy.base.SealsManager;
import com.nordelin.tjmy.bean.callback.CommonBean;

import java.util.HashMap;

import rx.Observable;

/**
 * 找回订单（非会员时下的订单）：网络请求
 */
public class FindOrderModel {
    public Observable<CommonBean> getFindNoMemberOrder(HashMap<String, String> params) {
        return SealsManager.getSealsApi().getFindNoMemberOrder(params);
    }
}
