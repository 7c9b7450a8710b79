/*
 * Searches direct team members by q with paging and gives the View a Pagelist, so paging state
 * comes inside the bean rather than as a separate last-page flag.
 */
package com.nordelin.tjmy.mvp.contract;

import com.nordelin.tjmy.base.BasePresenter;
import com.nordelin.tjmy.base.BaseView;
import com.nordelin.tjmy.bean.callback.Pagelist;
import com.nordelin.tjmy.bean.callback.TeamMemberBean;

/**
 * 团队详情：直属成员列表
 */
public interface GroupDetailContract {
    interface View extends BaseView {
        void setMembers(Pagelist<TeamMemberBean> pagelist);
    }

    interface Presenter extends BasePresenter {
        void getFirstSubordinates(String q, int pageNum, int pageSize);
    }
}
