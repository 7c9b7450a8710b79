/*
 * Submits an orientation program link string for the item with the given id; the View only
 * receives a completion callback.
 */
package com.nordelin.tjmy.mvp.contract;

import com.nordelin.tjmy.base.BasePresenter;
import com.nordelin.tjmy.base.BaseView;

/**
 * 工厂展会：提交定向计划链接
 */
public interface FactoryExhibitContract {
    interface View extends BaseView {
        void commitOrientationProgramLinkRet();
    }

    interface Presenter extends BasePresenter {
        void commitOrientationProgramLink(long id, String orientationProgramLink);
    }
}
