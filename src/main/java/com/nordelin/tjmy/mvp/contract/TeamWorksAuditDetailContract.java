/*
 * Loads one work's audit detail by member uid and work uid, then submits the decision as a state
 * string. The decision callback carries no data.
 */
package com.nordelin.tjmy.mvp.contract;

import com.nordelin.tjmy.base.BasePresenter;
import com.nordelin.tjmy.base.BaseView;
import com.nordelin.tjmy.bean.callback.TeamWorkAuditDetailBean;

/**
 * 团队成员作品审核详情：查看作品的封面与各个logo，通过（pass）或拒绝（reject）
 */
public interface TeamWorksAuditDetailContract {
    interface View extends BaseView {
        void getSubordinateWorkAuditDetailRet(TeamWorkAuditDetailBean bean);

        void auditWorkLogosStateRet();
    }

    interface Presenter extends BasePresenter {
        void getSubordinateWorkAuditDetail(long subordinateUid, long worksUid);

        void auditWorkLogosState(long subordinateUid, long worksUid, String state);
    }
}
