/*
 * Fetches order assistant info, uploads a picture from a File and deletes a picture by its long
 * id.
 */
package com.nordelin.tjmy.mvp.contract;

import com.nordelin.tjmy.base.BasePresenter;
import com.nordelin.tjmy.base.BaseView;
import com.nordelin.tjmy.bean.callback.OrderAssistantBean;

import java.io.File;

public interface CityExpressOrderAssistantContract {
    interface View extends BaseView {
        void getOrderAssistantInfoRet(OrderAssistantBean orderAssistantBean);
        /**
         * No bean comes back with the upload, so the new picture's data only appears through a
         * later getOrderAssistantInfo result.
         */
        void uploadOrderAssistantPicRet();
        void deleteOrderAssistantPicRet();
    }

    interface Presenter extends BasePresenter {
        void getOrderAssistantInfo();
        void uploadOrderAssistantPic(File file);
        void deleteOrderAssistantPic(long id);
    }
}
