/*
 * Fetches a poster URL for a product and a mini program code for a page path, each on its own View
 * callback.
 */
package com.nordelin.tjmy.mvp.contract;

import com.nordelin.tjmy.base.BasePresenter;
import com.nordelin.tjmy.base.BaseView;
import com.nordelin.tjmy.bean.callback.WxMiniProgramCodeBean;

/**
 * 分享商品：商品海报与小程序码
 */
public interface GoodsShareContract {
    interface View extends BaseView {
        void getWxMiniProgramCodeRet(WxMiniProgramCodeBean bean);
        void getGoodsPosterRet(String url);
    }

    interface Presenter extends BasePresenter {
        /**
         * The poster needs the product id, app id and path, while the code request needs only the
         * path.
         */
        void getGoodsPoster(long productId, String appId, String path);
        void getWxMiniProgramCode(String path);
    }
}
