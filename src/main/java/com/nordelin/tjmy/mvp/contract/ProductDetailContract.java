/*
 * Connects a product detail page to its Presenter. The page receives the Presenter through
 * setPresenter and requests detail and buy links with parameter maps. Results come back through
 * the overloaded setProduct and two link callbacks.
 */
package com.nordelin.tjmy.mvp.contract;

import com.nordelin.tjmy.base.BasePresenter;
import com.nordelin.tjmy.base.BaseView;
import com.nordelin.tjmy.bean.TbCouponBean;
import com.nordelin.tjmy.bean.callback.ProductDetailBean;
import com.nordelin.tjmy.bean.callback.ProductDetailTbBean;
import com.nordelin.tjmy.bean.callback.ProductShareBean;

import java.util.HashMap;

/**
 * 淘宝、拼多多、京东商品详情：详情由 Presenter 拉取，领券购买得到各平台的链接
 */
public interface ProductDetailContract {
    interface View extends BaseView {
        /**
         * Presenter 在构造时交给页面
         */
        void setPresenter(Presenter presenter);

        void setProduct(ProductDetailBean bean);

        /**
         * Overloads setProduct for the Taobao bean. Java picks the overload from the static type
         * of the bean passed.
         */
        void setProduct(ProductDetailTbBean bean);

        /**
         * 拼多多、京东的购买链接
         */
        void setShareContent(ProductShareBean bean);

        /**
         * 淘宝领券链接
         */
        void setTbCouponDetail(TbCouponBean bean);
    }

    interface Presenter extends BasePresenter {
        void getProductDetail(HashMap<String, String> params);

        /**
         * Takes a map as well, so the platform and product must be identified inside params.
         */
        void getBuyUrl(HashMap<String, String> params);
    }
}
