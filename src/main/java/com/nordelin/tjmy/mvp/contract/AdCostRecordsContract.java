/*
 * Requests one work's hourly ad click cost records between startTime and endTime. A nullable
 * positionId can narrow the query. Results come back as a single list.
 */
package com.nordelin.tjmy.mvp.contract;

import com.nordelin.tjmy.base.BasePresenter;
import com.nordelin.tjmy.base.BaseView;
import com.nordelin.tjmy.bean.callback.AdCostRecordBean;
import java.util.List;

/**
 * 作品每小时的广告点击费用
 */
public interface AdCostRecordsContract {
    interface View extends BaseView {
        void getAdCostWorkRecordRet(List<AdCostRecordBean> bean);
    }

    interface Presenter extends BasePresenter {
        void getAdCostWorkRecord(long worksUid, String startTime, String endTime, Long positionId);
    }
}
