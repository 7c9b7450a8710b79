/*
 * Fetches the share text and link for one product from a parameter map and returns them as a
 * ProductShareBean. The page gets its Presenter through setPresenter.
 */
package com.nordelin.tjmy.mvp.contract;

import com.nordelin.tjmy.base.BasePresenter;
import com.nordelin.tjmy.base.BaseView;
import com.nordelin.tjmy.bean.callback.ProductShareBean;

import java.util.HashMap;

/**
 * 商品分享：分享文案与链接
 */
public interface ProductShareContract {
    interface View extends BaseView {
        void setPresenter(Presenter presenter);

        void setShareContent(ProductShareBean bean);
    }

    interface Presenter extends BasePresenter {
        /**
         * params：productId、platform（1 淘宝，2 拼多多，3 京东）
         */
        void getShareContent(HashMap<String, String> params);
    }
}
