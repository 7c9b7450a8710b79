/*
 * Fetches a work's ad cost records between startTime and endTime as one unpaged list. positionId
 * is a boxed Long, so null may be passed, and the time strings are forwarded unchanged.
 */
package com.nordelin.tjmy.mvp.model;

import com.nordelin.tjmy.base.BaseClient;
import com.nordelin.tjmy.base.BaseNordelinResponse;
import com.nordelin.tjmy.bean.callback.AdCostRecordBean;
import java.util.List;
import rx.Observable;

/**
 * 作品每小时的广告点击费用：网络请求
 */
public class AdCostRecordsModel {
    public Observable<BaseNordelinResponse<List<AdCostRecordBean>>> getAdCostWorkRecord(long worksUid, String startTime, String endTime, Long positionId) {
        return BaseClient.getNordelinApi().getAdCostWorkRecord(worksUid, startTime, endTime, positionId);
    }
}
