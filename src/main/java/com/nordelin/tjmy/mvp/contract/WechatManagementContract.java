/*
 * Contract for saving a contact string together with a flag for showing it; the view's callback
 * gets a showContact flag back.
 */
package com.nordelin.tjmy.mvp.contract;

import com.nordelin.tjmy.base.BasePresenter;
import com.nordelin.tjmy.base.BaseView;


/**
 * 联系电话及是否展示
 */
public interface WechatManagementContract {
    interface View extends BaseView {
        void editWorkspaceSettingsRet(boolean showContact);
    }

    interface Presenter extends BasePresenter {
        void editWorkspaceSettings(boolean showContact, String contact);
    }
}
