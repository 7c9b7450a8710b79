/*
 * Contract for sharing a work's goods. The presenter loads store info and requests a mini-program
 * code for an appId and page path, and each result arrives at its own view callback.
 */
package com.nordelin.tjmy.mvp.contract;

import com.nordelin.tjmy.base.BasePresenter;
import com.nordelin.tjmy.base.BaseView;
import com.nordelin.tjmy.bean.callback.WxMiniProgramCodeBean;
import com.nordelin.tjmy.bean.callback.WxStoreBean;

/**
 * 作品商品的小程序码分享
 */
public interface WxGoodsShareContract {
    interface View extends BaseView {
        void getWxStoreInfoRet(WxStoreBean bean);
        void getWxMiniProgramCodeRet(WxMiniProgramCodeBean bean);
    }

    interface Presenter extends BasePresenter {
        void getWxStoreInfo();
        void getWxMiniProgramCode(String appId, String path);
    }
}
