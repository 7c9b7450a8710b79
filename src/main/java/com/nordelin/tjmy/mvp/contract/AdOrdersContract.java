/*
 * A single paged query of ad orders by keyword. The View receives one page and whether it is the
 * last.
 */
package com.nordelin.tjmy.mvp.contract;

import com.nordelin.tjmy.base.BasePresenter;
import com.nordelin.tjmy.base.BaseView;
import com.nordelin.tjmy.bean.callback.AdOrderBean;
import java.util.List;

/**
 * 广告投放订单（分页）
 */
public interface AdOrdersContract {
    interface View extends BaseView {
        void getAdOrdersRet(List<AdOrderBean> list, boolean isLastPage);
    }

    interface Presenter extends BasePresenter {
        void getAdOrders(String q, int pageNum, int pageSize);
    }
}
