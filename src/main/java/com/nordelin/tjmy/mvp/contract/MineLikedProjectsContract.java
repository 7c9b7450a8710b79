/*
 * Pages through liked projects with pageNum and pageSize; each page arrives with an isEnd flag for
 * the end of the list.
 */
package com.nordelin.tjmy.mvp.contract;

import com.nordelin.tjmy.base.BasePresenter;
import com.nordelin.tjmy.base.BaseView;
import com.nordelin.tjmy.bean.callback.ProjectShowBean;

import java.util.List;

/**
 * 我点赞的作品。
 */
public interface MineLikedProjectsContract {
    interface View extends BaseView {
        void setProjects(List<ProjectShowBean> data, boolean isEnd);
    }

    interface Presenter extends BasePresenter {
        void getProjects(int pageNum, int pageSize);
    }
}
