/*
 * Pages through union products filtered by query, category id and location, sorted by a sort name
 * and order.
 */
package com.nordelin.tjmy.mvp.contract;

import com.nordelin.tjmy.base.BasePresenter;
import com.nordelin.tjmy.base.BaseView;
import com.nordelin.tjmy.bean.callback.UnionProductBean;

import java.util.List;

public interface GoodStaff2TypeDetailContract {
    interface View extends BaseView {
        /**
         * isNoMoreProducts marks the end of the list, the way isLastPage does in other list
         * contracts.
         */
        void getUnionProductsRet(List<UnionProductBean> list, boolean isNoMoreProducts);
    }

    interface Presenter extends BasePresenter {
        void getUnionProducts(String q, String catId, String remoteLngLat, String sortName, String order,
                              long randSeed, int pageNum, int pageSize);
    }
}
