/*
 * The request passes its fields as a HashMap of strings rather than typed arguments, and the View
 * receives a generic CommonBean.
 */
package com.nordelin.tjmy.mvp.contract;

import com.nordelin.tjmy.base.BasePresenter;
import com.nordelin.tjmy.base.BaseView;
import com.nordelin.tjmy.bean.callback.CommonBean;

import java.util.HashMap;

/**
 * 找回订单：非会员时下的订单按订单号找回到当前账号
 */
public interface FindOrderContract {
    interface View extends BaseView {
        void setFindNoMemberOrder(CommonBean bean);
    }

    interface Presenter extends BasePresenter {
        void getFindNoMemberOrder(HashMap<String, String> params);
    }
}
