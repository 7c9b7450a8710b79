/*
 * Fetches share material from the Nordelin API: a poster returned as a String payload and a mini
 * program code bean, each requested with an appId and a path that are passed through unchanged.
 */
package com.nordelin.tjmy.mvp.model;

import com.nordelin.tjmy.base.BaseClient;
import com.nordelin.tjmy.base.BaseNordelinResponse;
import com.nordelin.tjmy.bean.callback.WxMiniProgramCodeBean;

import rx.Observable;

/**
 * 分享商品：商品海报与小程序码：网络请求
 */
public class GoodsShareModel {
    public Observable<BaseNordelinResponse<String>> getGoodsPoster(long productId, String appId, String path) {
        return BaseClient.getNordelinApi().getGoodsPoster(productId, appId, path);
    }

    public Observable<BaseNordelinResponse<WxMiniProgramCodeBean>> getWxMiniProgramCode(String appId, String path) {
        return BaseClient.getNordelinApi().getWxMiniProgramCode(appId, path);
    }
}
