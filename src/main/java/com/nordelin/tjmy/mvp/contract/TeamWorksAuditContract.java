/*
 * Lists a team member's works awaiting audit by subordinateUid. The whole list goes back, unpaged,
 * in one View callback.
 */
package com.nordelin.tjmy.mvp.contract;

import com.nordelin.tjmy.base.BasePresenter;
import com.nordelin.tjmy.base.BaseView;
import com.nordelin.tjmy.bean.callback.TeamWorkAuditBean;

import java.util.List;

/**
 * 团队成员待审核作品列表
 */
public interface TeamWorksAuditContract {
    interface View extends BaseView {
        void getSubordinateWorkAuditsRet(List<TeamWorkAuditBean> list);
    }

    interface Presenter extends BasePresenter {
        void getSubordinateWorkAudits(long subordinateUid);
    }
}
