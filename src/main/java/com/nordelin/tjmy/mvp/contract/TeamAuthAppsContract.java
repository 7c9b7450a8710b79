/*
 * Fetches a user's subordinate authorization applications by long userId and returns them to the
 * View as a list of TeamAuthAppBean.
 */
package com.nordelin.tjmy.mvp.contract;

import com.nordelin.tjmy.base.BasePresenter;
import com.nordelin.tjmy.base.BaseView;
import com.nordelin.tjmy.bean.callback.TeamAuthAppBean;

import java.util.List;

public interface TeamAuthAppsContract {

    interface Presenter extends BasePresenter {
        void getSubordinateAuthApps(long userId);
    }

    interface View extends BaseView {
        void getSubordinateAuthAppsRet(List<TeamAuthAppBean> requirements);
    }
}
