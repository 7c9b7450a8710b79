/*
 * Three separate requests: an overall ad cost summary, a paged list of per-work costs filtered by
 * keyword and click date, and the ad positions of one work. Each result has its own View callback.
 */
package com.nordelin.tjmy.mvp.contract;

import com.nordelin.tjmy.base.BasePresenter;
import com.nordelin.tjmy.base.BaseView;
import com.nordelin.tjmy.bean.callback.AdCostSummaryBean;
import com.nordelin.tjmy.bean.callback.AdCostWorkBean;
import com.nordelin.tjmy.mvp.model.entity.AdPositionBean;
import java.util.List;

/**
 * 广告消费：费用汇总、作品累计费用、作品的广告位
 */
public interface AdPurchaseHistoryContract {
    interface View extends BaseView {
        void getAdCostSummaryRet(AdCostSummaryBean bean);
        void getAdCostWorkListRet(List<AdCostWorkBean> list, boolean isLastPage);
        void getModelAdPositionsRet(List<AdPositionBean> bean);
    }

    interface Presenter extends BasePresenter {
        void getAdCostSummary();
        void getAdCostWorkList(String q, String clickDate, int pageNum, int pageSize);
        void getModelAdPositions(long worksUid);
    }
}
