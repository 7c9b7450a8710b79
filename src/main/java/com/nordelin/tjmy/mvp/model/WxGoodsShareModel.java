/*
 * Supplies data for sharing a work's goods as a mini-program code: the store info, and a code
 * fetched for a given app id and page path.
 */
package com.nordelin.tjmy.mvp.model;

import com.nordelin.tjmy.base.BaseClient;
import com.nordelin.tjmy.base.BaseNordelinResponse;
import com.nordelin.tjmy.bean.callback.WxMiniProgramCodeBean;
import com.nordelin.tjmy.bean.callback.WxStoreBean;

import rx.Observable;

/**
 * 作品商品的小程序码分享：网络请求
 */
public class WxGoodsShareModel {
    public Observable<BaseNordelinResponse<WxStoreBean>> getWxStoreInfo() {
        return BaseClient.getNordelinApi().getWxStoreInfo();
    }

    /**
     * appId and path are both forwarded unchanged; nothing is encoded or checked here.
     */
    public Observable<BaseNordelinResponse<WxMiniProgramCodeBean>> getWxMiniProgramCode(String appId, String path) {
        return BaseClient.getNordelinApi().getWxMiniProgramCode(appId, path);
    }
}
