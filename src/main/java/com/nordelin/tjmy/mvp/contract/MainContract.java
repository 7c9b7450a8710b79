/*
 * Fetches update info with no arguments and passes the resulting UpdateInfoBean to the View's
 * single callback.
 */
package com.nordelin.tjmy.mvp.contract;

import com.nordelin.tjmy.base.BasePresenter;
import com.nordelin.tjmy.base.BaseView;
import com.nordelin.tjmy.bean.callback.UpdateInfoBean;

/**
 * 主界面：检查版本更新
 */
public interface MainContract {
    interface View extends BaseView {
        void getUpdateInfoRet(UpdateInfoBean data);
    }

    interface Presenter extends BasePresenter {
        void getUpdateInfo();
    }
}
