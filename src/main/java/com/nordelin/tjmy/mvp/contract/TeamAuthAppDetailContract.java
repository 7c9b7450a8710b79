/*
 * Rejects or passes one authorization application by long id. Each action has a View callback that
 * takes no arguments.
 */
package com.nordelin.tjmy.mvp.contract;

import com.nordelin.tjmy.base.BasePresenter;
import com.nordelin.tjmy.base.BaseView;

public interface TeamAuthAppDetailContract {
    interface View extends BaseView {
        void rejectAuthApplicationRet();

        void passAuthApplicationRet();
    }

    interface Presenter extends BasePresenter {
        void rejectAuthApplication(long id);

        void passAuthApplication(long id);
    }
}
