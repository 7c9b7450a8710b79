/*
 * Fetches CDN or OSS consumption records for a user id and a start and end value, one page at a
 * time.
 */
package com.nordelin.tjmy.mvp.contract;

import com.nordelin.tjmy.base.BasePresenter;
import com.nordelin.tjmy.base.BaseView;
import com.nordelin.tjmy.mvp.model.entity.ConsumptionRecordBean;
import java.util.List;

/**
 * 按月查询 CDN/OSS 消费记录（分页）
 */
public interface ConsumptionRecordContract {
    interface View extends BaseView {
        /**
         * Both record kinds arrive through this single method, so the page must remember which
         * kind it asked for.
         */
        void setConsumptionRecords(List<ConsumptionRecordBean> list, boolean isLastPage);
    }

    interface Presenter extends BasePresenter {
        void getCdnConsumptionRecords(long uid, String initialRecord, String endRecord, int pageNum, int pageSize);
        void getOssConsumptionRecords(long uid, String initialRecord, String endRecord, int pageNum, int pageSize);
    }
}
