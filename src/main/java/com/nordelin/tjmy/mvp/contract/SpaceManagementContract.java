/*
 * Sells a project, given its id, a username, an amount and a remark, and also signs out. Each
 * request has a View callback, and only the sign-out callback carries a CommonBean.
 */
package com.nordelin.tjmy.mvp.contract;

import com.nordelin.tjmy.base.BasePresenter;
import com.nordelin.tjmy.base.BaseView;
import com.nordelin.tjmy.bean.callback.CommonBean;

public interface SpaceManagementContract {
    interface View extends BaseView {
        void sellProjectRet();

        void setLoginout(CommonBean flashBean);
    }

    interface Presenter extends BasePresenter {
        void sellProject(long projectId, String username, double amount, String remark);

        void Loginout();
    }
}
