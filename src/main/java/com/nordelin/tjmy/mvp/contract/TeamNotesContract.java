/*
 * Saves a notes string for a user id, with a View callback that takes no arguments.
 */
package com.nordelin.tjmy.mvp.contract;

import com.nordelin.tjmy.base.BasePresenter;
import com.nordelin.tjmy.base.BaseView;

public interface TeamNotesContract {
    interface View extends BaseView{
        void saveNotesRet();
    }

    interface Presenter extends BasePresenter{
        void saveNotes(long userId, String notes);
    }
}
