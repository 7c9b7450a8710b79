/*
 * Contract for listing works. There are two fetch paths, one switched by a forBoss flag and one
 * for a given subordinate uid, and both deliver their results to the same view callback.
 */
package com.nordelin.tjmy.mvp.contract;

import com.nordelin.tjmy.base.BasePresenter;
import com.nordelin.tjmy.base.BaseView;
import com.nordelin.tjmy.bean.callback.WxAddWorkBean;
import java.util.List;

/**
 * 可绑定商品的作品列表
 */
public interface WxAddWorksContract {
    interface View extends BaseView {
        void getWxAvailableWorksRet(List<WxAddWorkBean> workBeans);
    }

    interface Presenter extends BasePresenter {
        void getWxAvailableWorks(String q, boolean forBoss);
        void getWxAvailableWorksCustomer(long subordinateUid, String q);
    }
}
