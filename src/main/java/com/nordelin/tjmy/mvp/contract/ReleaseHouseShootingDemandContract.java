/*
 * Submits a single house shooting demand with address, description, name and phone as strings, and
 * the View's callback carries no data back.
 */
package com.nordelin.tjmy.mvp.contract;

import com.nordelin.tjmy.base.BasePresenter;
import com.nordelin.tjmy.base.BaseView;

public interface ReleaseHouseShootingDemandContract {

    interface Presenter extends BasePresenter{
        void commitHouseShootingDemand(String address, String description, String name, String phone);
    }

    interface View extends BaseView{
        void commitHouseShootingDemandRet();
    }
}
