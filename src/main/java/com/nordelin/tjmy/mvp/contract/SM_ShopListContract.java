/*
 * Drives a project list that is paged and searchable by keyword, plus actions on single projects.
 * Most row actions take the list position with the project id. The matching View callback takes
 * that position, and where an action sets a state it also takes the new boolean. getMyMainWork,
 * distributeModel and deleteMainWorkMark take no position, and neither do their callbacks.
 */
package com.nordelin.tjmy.mvp.contract;

import com.nordelin.tjmy.base.BasePresenter;
import com.nordelin.tjmy.base.BaseView;
import com.nordelin.tjmy.bean.callback.ProjectShowBean;

import java.util.List;

public interface SM_ShopListContract {
    interface View extends BaseView{
        void setProjects(List<ProjectShowBean> list, boolean isLastPage);
        void setDeleteProjectRet(int position);
        void setProjectOnlineStatusRet(int position, boolean isOnline);
        void setOpenInOfficialRet(int position, boolean isOpenInOfficial);

        void getMyMainWorkRet(ProjectShowBean projectShowBean);
        void verifyProjectRet(int position);
        void copyModelRet(int position);
        void distributeModelRet();

        void stickUpProjectRet(int position, boolean isStick);
        void downShelfMarketRet(int position);

        void deleteMainWorkMarkRet();
        void enableAuthorizeRet(int position);
        void disableAuthorizeRet(int position);
    }

    interface Presenter extends BasePresenter{
        void getProjects(String keyword, int pageNum, int pageSize);
        /**
         * Here the id comes before the position, the reverse of the other row actions.
         */
        void deleteProject(long id, int position);
        void setProjectOnlineStatus(int position, long projectId, boolean isOnline);
        void setOpenInOfficial(int position, long projectId, boolean isOpenInOfficial);

        void getMyMainWork();
        void verifyProject(int position,long projectId);
        void copyModel(int position,long projectId);
        void distributeModel(long projectId, String phone);

        /**
         * The request flag is named isTop, while stickUpProjectRet takes it as isStick.
         */
        void stickUpProject(int position, long projectId, boolean isTop);
        /**
         * Its View callback is downShelfMarketRet, which does not share this method's name.
         */
        void offShelfMarket(int position, long projectId);

        void deleteMainWorkMark(long projectId);
        void enableAuthorize(int position, long projectId);
        void disableAuthorize(int position, long projectId);
    }
}
