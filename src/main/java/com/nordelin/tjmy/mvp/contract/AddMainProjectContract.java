/*
 * Pages the user's works by keyword and marks one, identified by uid, as the main work. The list
 * position passed to markAsMainWork is also the parameter of markAsMainWorkRet.
 */
package com.nordelin.tjmy.mvp.contract;

import com.nordelin.tjmy.base.BasePresenter;
import com.nordelin.tjmy.base.BaseView;
import com.nordelin.tjmy.bean.callback.ProjectShowBean;

import java.util.List;

public interface AddMainProjectContract {
    interface View extends BaseView {
        void setProjects(List<ProjectShowBean> projectList, boolean isLast);
        void markAsMainWorkRet(int position);
    }

    interface Presenter extends BasePresenter {
        void getProjects(String keyword, int pageNum, int pageSize);
        void markAsMainWork(int position, long uid);
    }
}
