/*
 * Serves search. View gets the hot search words, and ResultView gets paged project and user
 * results. Project search and nearby search both take a parameter map, and their result shape fits
 * setSearchProjects.
 */
package com.nordelin.tjmy.mvp.contract;

import com.nordelin.tjmy.base.BasePresenter;
import com.nordelin.tjmy.base.BaseView;
import com.nordelin.tjmy.bean.callback.FollowBean;
import com.nordelin.tjmy.bean.callback.ProjectShowBean;

import java.util.HashMap;
import java.util.List;

public interface ProjectSearchContract {
    interface View extends BaseView {
        /**
         * Receives the hot words as a plain list of strings, with no paging.
         */
        void setHottestSearchWords(List<String> hottestSearchWords);
    }

    /**
     * 搜索结果页（全部作品、用户、标签页与附近作品列表）
     */
    interface ResultView extends BaseView {
        /**
         * 作品搜索结果（一页）
         */
        void setSearchProjects(List<ProjectShowBean> list, long total, boolean isLastPage);

        /**
         * 用户搜索结果（一页）
         */
        void setSearchUsers(List<FollowBean> list, boolean isLastPage);
    }

    interface Presenter extends BasePresenter {
        void getHottestSearchWords();

        /**
         * 按关键词、标签、分类、排序搜索作品，参数见 NordelinApi.searchProject
         */
        void searchProjects(HashMap<String, String> params);

        /**
         * 附近作品，参数见 NordelinApi.searchNearProject
         */
        void searchNearProjects(HashMap<String, String> params);

        /**
         * User search takes plain keyword and paging arguments instead of a map. Its shape fits
         * setSearchUsers, whose page carries no total count.
         */
        void searchUsers(String keyword, int pageNum, int pageSize);
    }
}
