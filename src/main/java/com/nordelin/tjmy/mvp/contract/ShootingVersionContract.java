/*
 * Looks up shooting versions by a type string and returns them to the View as a list of
 * ShootingVersionBean through getShootingVersionsRet.
 */
package com.nordelin.tjmy.mvp.contract;

import com.nordelin.tjmy.base.BasePresenter;
import com.nordelin.tjmy.base.BaseView;
import com.nordelin.tjmy.bean.callback.ShootingVersionBean;

import java.util.List;

public interface ShootingVersionContract {
    interface View extends BaseView {
        void getShootingVersionsRet(List<ShootingVersionBean> versions);
    }

    interface Presenter extends BasePresenter {
        void getShootingVersions(String type);
    }
}
