/*
 * Sends a partial profile update in which gender is a boxed Integer so that it too can be null,
 * and the View gets a bare acknowledgement.
 */
package com.nordelin.tjmy.mvp.contract;

import com.nordelin.tjmy.base.BasePresenter;
import com.nordelin.tjmy.base.BaseView;

public interface EditPersonalInfoContract {
    interface View extends BaseView {
        void setUpdatePersonalInfoRet();
    }

    interface Presenter extends BasePresenter {
        /**
         * A null argument leaves that attribute as it is.
         */
        void updatePersonalInfo(String nickname, Integer gender, String birthday, String profile, String city);
    }
}
