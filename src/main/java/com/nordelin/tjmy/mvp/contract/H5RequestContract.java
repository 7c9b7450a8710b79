/*
 * Gathers link recognition, coupon and share requests, and every Presenter method takes a HashMap
 * of string parameters. The View is wider than the Presenter, with eleven setters against six
 * requests, and each request has its own setter, so results of different requests never share a
 * method.
 */
package com.nordelin.tjmy.mvp.contract;

import com.nordelin.tjmy.base.BasePresenter;
import com.nordelin.tjmy.base.BaseView;
import com.nordelin.tjmy.bean.TbCouponBean;
import com.nordelin.tjmy.bean.callback.CopyTxtDetailBean;
import com.nordelin.tjmy.bean.callback.ProductDetailBean;
import com.nordelin.tjmy.bean.callback.ProductDetailTbBean;
import com.nordelin.tjmy.bean.callback.ProductShareBean;
import com.nordelin.tjmy.bean.callback.SealsBannerBean;
import com.nordelin.tjmy.bean.callback.TaobaoProductDetailBean;
import com.nordelin.tjmy.bean.callback.TaobaoSidAndRidBean;
import com.nordelin.tjmy.bean.callback.UserInfoBean;

import java.util.HashMap;

/**
 * 复制文本/链接识别为商品，以及领券购买所需的请求（每个页面都是它的 View）
 */
public interface H5RequestContract {
    interface View extends BaseView {
        void setProduct(ProductDetailBean bean);

        /**
         * Overload of setProduct taking the Tb detail bean; the argument's static type picks which
         * one runs.
         */
        void setProduct(ProductDetailTbBean bean);

        void setJudgeIsProductActivityByUrl(CopyTxtDetailBean bean);

        /**
         * Second variant of the URL check, with its own request and callback, so its result never
         * lands in setJudgeIsProductActivityByUrl.
         */
        void setJudgeIsProductActivityByUrlTwo(CopyTxtDetailBean bean);

        void setTaoBaoSidAndRidApi(TaobaoSidAndRidBean bean);

        void setTbCouponDetail(TbCouponBean bean);

        void setUserBaseInfo(UserInfoBean bean);

        void setPddShareContent(ProductShareBean bean);

        /**
         * PDD and JD share content both use ProductShareBean but arrive on separate callbacks.
         */
        void setJDShareContent(ProductShareBean bean);

        void setTaoBaoProductByTaobaoId(TaobaoProductDetailBean bean);

        void setBanners(SealsBannerBean bean);
    }

    interface Presenter extends BasePresenter {
        /**
         * The map's keys are not fixed by this interface; each request defines its own field
         * names.
         */
        void judgeIsProductActivityByUrl(HashMap<String, String> map);

        void judgeIsProductActivityByUrlTwo(HashMap<String, String> map);

        void findTaoBaoSidAndRidApi(HashMap<String, String> map);

        void getTbCouponDetail(HashMap<String, String> map);

        void getPddShareContent(HashMap<String, String> map);

        void getJDShareContent(HashMap<String, String> map);
    }
}
