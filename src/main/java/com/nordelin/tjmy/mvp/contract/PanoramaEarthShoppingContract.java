/*
 * Loads recommended goods from a parameter map. It then resolves one good's jump link from its
 * product id, coupon price, type and invite code.
 */
package com.nordelin.tjmy.mvp.contract;

import com.nordelin.tjmy.base.BasePresenter;
import com.nordelin.tjmy.base.BaseView;
import com.nordelin.tjmy.bean.callback.PanoramaEarthGoodUrlBean;
import com.nordelin.tjmy.bean.callback.PanoramaEarthGoodsBean;

import java.util.HashMap;

/**
 * 全景地球的推荐商品与商品的跳转链接；type 为 tb、jd 或 pdd，原样带回
 */
public interface PanoramaEarthShoppingContract {
    interface View extends BaseView {
        void getPanoramaEarthGoodsRet(PanoramaEarthGoodsBean bean);

        void getPanoramaEarthGoodUrlRet(String type, PanoramaEarthGoodUrlBean bean);
    }

    interface Presenter extends BasePresenter {
        void getPanoramaEarthGoods(HashMap<String, String> params);

        /**
         * couponPrice travels as a String, not a number.
         */
        void getPanoramaEarthGoodUrl(String productId, String couponPrice, String type, String inviteCode);
    }
}
