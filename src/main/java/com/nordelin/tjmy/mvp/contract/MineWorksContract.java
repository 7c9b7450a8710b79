package com.nordelin.tjmy.mvp.contract;

import com.nordelin.tjmy.base.BasePresenter;
import com.nordelin.tjmy.base.BaseView;
import com.nordelin.tjmy.bean.callback.ProjectShowBean;

import java.util.List;

public interface MineWorksContract {
    interface View extends BaseView {
        void setProjects(List<ProjectShowBean> list, boolean isLastPage);

        void setProjectOnlineStatusRet(int position, boolean isOnline);

        void setDeleteProjectRet(int position);

        void setOpenInOfficialRet(int position, boolean open);

        void verifyProjectRet(int position);

        void downShelfMarketRet(int position);

        void getMyMainWorkRet(ProjectShowBean bean);

        void deleteMainWorkMarkRet();

        void stickUpProjectRet(int position, boolean isStickUp);

        void enableAuthorizeRet(int position);

        void disableAuthorizeRet(int position);

        void copyModelRet(int position);

        void distributeModelRet();
    }

    interface Presenter extends BasePresenter {
        void getProjects(String searchContent, int pageNumber, int pageSize);

        void setProjectOnlineStatus(int pos, long projectId, boolean online);

        void deleteProject(long projectId, int pos);

        void setOpenInOfficial(int pos, long projectId, boolean opened);

        void verifyProject(int pos, long projectId);

        void offShelfMarket(int pos, long projectId);

        void getMyMainWork();

        void deleteMainWorkMark(long projectId);

        void stickUpProject(int pos, long id, boolean sticked);

        void enableAuthorize(int pos, long id);

        void disableAuthorize(int pos, long id);

        void copyModel(int pos, long id);

        void distributeModel(long id, String phone);
    }
}
