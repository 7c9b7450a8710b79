/*
 * Pages recommended or nearby projects from a location string, and both requests report to one
 * View callback.
 */
package com.nordelin.tjmy.mvp.contract;

import com.nordelin.tjmy.base.BasePresenter;
import com.nordelin.tjmy.base.BaseView;
import com.nordelin.tjmy.bean.callback.ProjectShowBean;

import java.util.List;

/**
 * 首页作品列表（推荐、附近）
 */
public interface HomeSubContract {
    interface View extends BaseView {
        /**
         * pageNum comes back with the data, letting the View tell the first page, which replaces
         * the list, from later pages, which extend it.
         */
        void setProjects(int pageNum, List<ProjectShowBean> projects, boolean isLastPage);
    }

    interface Presenter extends BasePresenter {
        /**
         * 推荐作品，randSeed 相同时分页顺序一致
         */
        void getRecommendProjects(String remoteLngLat, long randSeed, int pageNum, int pageSize);

        /**
         * 附近作品，radius 为 null 时不限距离
         */
        void getNearProjects(String remoteLngLat, Double radius, int pageNum, int pageSize);
    }
}
