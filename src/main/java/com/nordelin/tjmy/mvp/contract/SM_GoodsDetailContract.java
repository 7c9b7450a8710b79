package com.nordelin.tjmy.mvp.contract;

import com.nordelin.tjmy.base.BasePresenter;
import com.nordelin.tjmy.base.BaseView;
import com.nordelin.tjmy.bean.callback.UnionProductDetailBean;

public interface SM_GoodsDetailContract {
    interface View extends BaseView {
        void getUnionProductDetailRet(UnionProductDetailBean unionProductDetailBean);
        void deleteSMGoodsRet();
        void onlineSMGoodsRet();
        void offlineSMGoodsRet();

        void stickSMGoods();
    }

    interface Presenter extends BasePresenter {
        /**
         * Detail is looked up by a long productId, while the goods actions below take a spuId.
         */
        void getUnionProductDetail(long productId);
        void deleteSMGoods(String spuId);
        void onlineSMGoods(String spuId);
        void offlineSMGoods(String spuId);

        /**
         * Here spuId is a long, unlike the String spuId taken by delete, online and offline.
         */
        void stickSMGoods(long spuId);
    }
}
