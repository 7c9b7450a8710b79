/*
 * Requests the distributed works with no arguments and returns the whole list to the View in one
 * callback, with no paging.
 */
package com.nordelin.tjmy.mvp.contract;

import com.nordelin.tjmy.base.BasePresenter;
import com.nordelin.tjmy.base.BaseView;
import com.nordelin.tjmy.bean.callback.DistributeDataBean;

import java.util.List;

/**
 * 全景地球：地图上分布的全景作品及其购物推荐
 */
public interface PanoramaEarthContract {
    interface View extends BaseView {
        void getDistributeDataRet(List<DistributeDataBean> list);
    }

    interface Presenter extends BasePresenter {
        void getDistributeData();
    }
}
