/*
 * Searches background music by keyword one page at a time. Each page arrives with isLastPage so
 * the list knows when to stop loading.
 */
package com.nordelin.tjmy.mvp.contract;

import com.nordelin.tjmy.base.BasePresenter;
import com.nordelin.tjmy.base.BaseView;
import com.nordelin.tjmy.mvp.model.entity.BackgroundMusicEntity;

import java.util.List;

public interface ProjectEditMusicContract {
    interface View extends BaseView {
        void setBgms(List<BackgroundMusicEntity> bgms, boolean isLastPage);
    }

    interface Presenter extends BasePresenter {
        void getBgms(String keyword, int pageNum, int pageSize);
    }
}
