/*
 * Requests for ad spending: an overall cost summary, a paged per-work cost list filtered by query
 * and click date, and the ad positions of one work. Each returns the API observable as is.
 */
package com.nordelin.tjmy.mvp.model;

import com.nordelin.tjmy.base.BaseClient;
import com.nordelin.tjmy.base.BaseNordelinResponse;
import com.nordelin.tjmy.bean.callback.AdCostSummaryBean;
import com.nordelin.tjmy.bean.callback.AdCostWorkBean;
import com.nordelin.tjmy.bean.callback.Pagelist;
import com.nordelin.tjmy.mvp.model.entity.AdPositionBean;
import java.util.List;
import rx.Observable;

/**
 * 广告消费：费用汇总、作品累计费用、作品的广告位：网络请求
 */
public class AdPurchaseHistoryModel {
    public Observable<BaseNordelinResponse<AdCostSummaryBean>> getAdCostSummary() {
        return BaseClient.getNordelinApi().getAdCostSummary();
    }

    public Observable<BaseNordelinResponse<Pagelist<AdCostWorkBean>>> getAdCostWorkList(String q, String clickDate, int pageNum, int pageSize) {
        // q and clickDate are forwarded as strings unchanged, next to the page number and size.
        return BaseClient.getNordelinApi().getAdCostWorkList(q, clickDate, pageNum, pageSize);
    }

    public Observable<BaseNordelinResponse<List<AdPositionBean>>> getModelAdPositions(long worksUid) {
        // Positions come back as a plain list, not a Pagelist, so this call has no paging
        // arguments.
        return BaseClient.getNordelinApi().getModelAdPositions(worksUid);
    }
}
