/*
 * Five paged queries for pending income, one per income kind. Each takes the same start time, end
 * time, page number and size, and forwards them unchanged to its own API method. Two bean types
 * are shared between kinds, so list items of those kinds can use one layout.
 */
package com.nordelin.tjmy.mvp.model;

import com.nordelin.tjmy.base.BaseClient;
import com.nordelin.tjmy.base.BaseNordelinResponse;
import com.nordelin.tjmy.bean.callback.IncomeRecBean;
import com.nordelin.tjmy.bean.callback.IncomeRecGoodsPromotionBean;
import com.nordelin.tjmy.bean.callback.IncomeRecGoodsSaleBean;
import com.nordelin.tjmy.bean.callback.IncomeRecMerchantPromotionBean;
import com.nordelin.tjmy.bean.callback.Pagelist;
import java.util.List;
import rx.Observable;

/**
 * 各类待提现收益记录（分页）：网络请求
 */
public class CanWithdrawalSoonRecordsModel {
    public Observable<BaseNordelinResponse<Pagelist<IncomeRecGoodsSaleBean>>> getGoodsSalePreIncomes(String startTime, String endTime, int pageNum, int pageSize) {
        // Goods-sale pending income pages as IncomeRecGoodsSaleBean, the same item type the SM
        // variant below uses.
        return BaseClient.getNordelinApi().getGoodsSalePreIncomes(startTime, endTime, pageNum, pageSize);
    }

    public Observable<BaseNordelinResponse<Pagelist<IncomeRecMerchantPromotionBean>>> getMerchantPromotionPreIncomes(String startTime, String endTime, int pageNum, int pageSize) {
        // Merchant-promotion income has its own item type, IncomeRecMerchantPromotionBean.
        return BaseClient.getNordelinApi().getMerchantPromotionPreIncomes(startTime, endTime, pageNum, pageSize);
    }

    public Observable<BaseNordelinResponse<Pagelist<IncomeRecGoodsPromotionBean>>> getGoodsPromotionPreIncomes(String startTime, String endTime, int pageNum, int pageSize) {
        return BaseClient.getNordelinApi().getGoodsPromotionPreIncomes(startTime, endTime, pageNum, pageSize);
    }

    public Observable<BaseNordelinResponse<Pagelist<IncomeRecGoodsPromotionBean>>> getUnionGoodsPromotionPreIncomes(String startTime, String endTime, int pageNum, int pageSize) {
        // Union goods promotion reuses IncomeRecGoodsPromotionBean, the item type of
        // getGoodsPromotionPreIncomes.
        return BaseClient.getNordelinApi().getUnionGoodsPromotionPreIncomes(startTime, endTime, pageNum, pageSize);
    }

    public Observable<BaseNordelinResponse<Pagelist<IncomeRecGoodsSaleBean>>> getSMGoodsSalePreIncomes(String startTime, String endTime, int pageNum, int pageSize) {
        // Calls a separate API method, but its pages hold the same IncomeRecGoodsSaleBean items as
        // getGoodsSalePreIncomes.
        return BaseClient.getNordelinApi().getSMGoodsSalePreIncomes(startTime, endTime, pageNum, pageSize);
    }
}
