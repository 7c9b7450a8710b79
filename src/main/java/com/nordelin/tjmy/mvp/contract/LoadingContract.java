/*
 * Preloads the first page of projects from a location and a random seed and takes no page number
 * or size; the View must treat a null list as failure before using it.
 */
package com.nordelin.tjmy.mvp.contract;

import com.nordelin.tjmy.base.BasePresenter;
import com.nordelin.tjmy.base.BaseView;
import com.nordelin.tjmy.bean.callback.ProjectShowBean;

import java.util.List;

/**
 * 开屏页：预加载首页第一页作品
 */
public interface LoadingContract {
    interface View extends BaseView {
        /**
         * 预加载结束，失败时为 null
         */
        void preLoadRet(List<ProjectShowBean> projectBeans);
    }

    interface Presenter extends BasePresenter {
        /**
         * @param remoteLngLat "经度,纬度"
         * @param randSeed     随机种子
         */
        void preLoadFirstPageProjects(String remoteLngLat, long randSeed);
    }
}
