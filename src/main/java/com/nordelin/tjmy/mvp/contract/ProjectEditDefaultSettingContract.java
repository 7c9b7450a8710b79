/*
 * Reads a project's default display settings by projectUid and returns them as one
 * ProjectDefaultSettingBean.
 */
package com.nordelin.tjmy.mvp.contract;

import com.nordelin.tjmy.base.BasePresenter;
import com.nordelin.tjmy.base.BaseView;
import com.nordelin.tjmy.bean.callback.ProjectDefaultSettingBean;

public interface ProjectEditDefaultSettingContract {
    interface View extends BaseView {
        void getProjectDefaultSettingsRet(ProjectDefaultSettingBean projectDefaultSettingBean);
    }

    interface Presenter extends BasePresenter {
        void getProjectDefaultSettings(long projectUid);
    }
}
