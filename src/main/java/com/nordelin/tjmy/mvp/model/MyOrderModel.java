/*
 * Fetches the order list from the seals API using a parameter map built by the caller, and returns
 * a bare UnionOrderBean stream.
 */
package com.nordelin.tjmy.mvp.model;

import com.nordelin.tjmy.base.SealsManager;
import com.nordelin.tjmy.bean.callback.UnionOrderBean;

import java.util.HashMap;

import rx.Observable;

/**
 * 我的订单：网络请求（旧后台）
 */
public class MyOrderModel {
    public Observable<UnionOrderBean> getOrderList(HashMap<String, String> params) {
        return SealsManager.getSealsApi().getOrderList(params);
    }
}
