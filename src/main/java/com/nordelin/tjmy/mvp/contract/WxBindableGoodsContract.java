/*
 * Contract with one fetch: goods are listed by an int status under a forBoss flag, and the view
 * receives them as BindingProductBean items.
 */
package com.nordelin.tjmy.mvp.contract;

import com.nordelin.tjmy.base.BasePresenter;
import com.nordelin.tjmy.base.BaseView;
import com.nordelin.tjmy.bean.callback.BindingProductBean;
import java.util.List;

/**
 * 可绑定到作品的小店商品
 */
public interface WxBindableGoodsContract {
    interface View extends BaseView {
        void getWxAvailableGoodsRet(List<BindingProductBean> list);
    }

    interface Presenter extends BasePresenter {
        void getWxAvailableGoods(int status, boolean forBoss);
    }
}
