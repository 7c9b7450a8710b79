/*
 * Runs two separate fetches between Presenter and View. A type listing comes back as GetTypeBean
 * through setTbType, and the about-page detail comes back as AboutBean through setAboutDetail.
 */
package com.nordelin.tjmy.mvp.contract;

import com.nordelin.tjmy.base.BasePresenter;
import com.nordelin.tjmy.base.BaseView;
import com.nordelin.tjmy.bean.callback.AboutBean;
import com.nordelin.tjmy.bean.callback.GetTypeBean;

import java.util.HashMap;

public interface SealsTbContract {
    interface View extends BaseView {
        void setTbType(GetTypeBean result);

        void setAboutDetail(AboutBean result);

    }

    interface Presenter extends BasePresenter {
        /**
         * getTbType takes an int version, while getAboutDetail takes a string map.
         */
        void getTbType(int version);

        void getAboutDetail(HashMap<String, String> map);

    }
}
