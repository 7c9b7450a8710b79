/*
 * Loads a user's overview, paged projects and promotion channels by uid. Follow and unfollow go by
 * toUid.
 */
package com.nordelin.tjmy.mvp.contract;

import com.nordelin.tjmy.base.BasePresenter;
import com.nordelin.tjmy.base.BaseView;
import com.nordelin.tjmy.bean.callback.PersonalOverviewBean;
import com.nordelin.tjmy.bean.callback.ProjectShowBean;
import com.nordelin.tjmy.bean.callback.PromotionChannelBean;

import java.util.List;

/**
 * 个人主页：概览、作品、关注与推广渠道。
 */
public interface PersonalHomepageContract {
    interface View extends BaseView {
        void setPersonalOverview(PersonalOverviewBean personalOverviewBean);

        void getUserMainWorkRet(ProjectShowBean projectShowBean);

        void setProjects(List<ProjectShowBean> list, boolean isRefresh);

        /**
         * followToRet and unFollowToRet take no arguments, unlike the position-tagged,
         * success-flagged results of the full-screen model contract.
         */
        void followToRet();

        void unFollowToRet();

        void getUserPromotionChannelsRet(List<PromotionChannelBean> list);
    }

    interface Presenter extends BasePresenter {
        void getPersonalOverview(long uid);

        /**
         * pageNum and pageSize page the projects. setProjects receives each page with an isRefresh
         * flag rather than a last-page flag.
         */
        void getPersonalProjects(long uid, int pageNum, int pageSize);

        void followTo(long toUid);

        void unFollowTo(long toUid);

        void getUserPromotionChannels(long uid);
    }
}
