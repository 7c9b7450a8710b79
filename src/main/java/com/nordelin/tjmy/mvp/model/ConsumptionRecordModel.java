/*
 * Two paged queries for consumption records, CDN and OSS. Both take the same arguments and return
 * the same ConsumptionRecordBean pages, so a caller can switch between them by type alone.
 */
package com.nordelin.tjmy.mvp.model;

import com.nordelin.tjmy.base.BaseClient;
import com.nordelin.tjmy.base.BaseNordelinResponse;
import com.nordelin.tjmy.bean.callback.Pagelist;
import com.nordelin.tjmy.mvp.model.entity.ConsumptionRecordBean;
import rx.Observable;

/**
 * 按月查询 CDN/OSS 消费记录（分页）：网络请求
 */
public class ConsumptionRecordModel {
    public Observable<BaseNordelinResponse<Pagelist<ConsumptionRecordBean>>> getCdnConsumptionRecords(long uid, String initialRecord, String endRecord, int pageNum, int pageSize) {
        // uid selects whose records are read, and initialRecord and endRecord bound the period as
        // strings passed unchanged.
        return BaseClient.getNordelinApi().getCdnConsumptionRecords(uid, initialRecord, endRecord, pageNum, pageSize);
    }

    public Observable<BaseNordelinResponse<Pagelist<ConsumptionRecordBean>>> getOssConsumptionRecords(long uid, String initialRecord, String endRecord, int pageNum, int pageSize) {
        return BaseClient.getNordelinApi().getOssConsumptionRecords(uid, initialRecord, endRecord, pageNum, pageSize);
    }
}
