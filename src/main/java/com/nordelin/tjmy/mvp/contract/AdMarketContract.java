/*
 * Provides two independent paged queries: promotable works by phone and keyword, and ad categories
 * by keyword within a nullable radius of nullable coordinates. Each callback receives one page
 * plus an isLastPage flag.
 */
package com.nordelin.tjmy.mvp.contract;

import com.nordelin.tjmy.base.BasePresenter;
import com.nordelin.tjmy.base.BaseView;
import com.nordelin.tjmy.bean.callback.PromotionWorkBean;
import com.nordelin.tjmy.mvp.model.entity.AdCategoryBean;
import java.util.List;

/**
 * 广告市场：可推广的作品与附近的广告位
 */
public interface AdMarketContract {
    interface View extends BaseView {
        void getPromotionWorksRet(List<PromotionWorkBean> list, boolean isLastPage);
        void getAdCategoriesRet(List<AdCategoryBean> list, boolean isLastPage);
    }

    interface Presenter extends BasePresenter {
        void getPromotionWorks(String phone, String q, int pageNum, int pageSize);
        void getAdCategories(String q, Double radius, Double longitude, Double latitude, int pageNum, int pageSize);
    }
}
