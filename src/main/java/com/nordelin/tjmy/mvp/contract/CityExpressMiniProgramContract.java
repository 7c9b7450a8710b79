/*
 * Loads and saves a store's mini program link data, made of an app id, an origin id and a page
 * path; loading yields a WxStoreBean and saving returns no data.
 */
package com.nordelin.tjmy.mvp.contract;

import com.nordelin.tjmy.base.BasePresenter;
import com.nordelin.tjmy.base.BaseView;
import com.nordelin.tjmy.bean.callback.WxStoreBean;

public interface CityExpressMiniProgramContract {
    interface View extends BaseView {
        void getWxStoreInfoRet(WxStoreBean wxStoreBean);
        void saveWxStoreInfoRet();
    }

    interface Presenter extends BasePresenter {
        void getWxStoreInfo();
        void saveWxStoreInfo(String appId, String originId, String path);
    }
}
