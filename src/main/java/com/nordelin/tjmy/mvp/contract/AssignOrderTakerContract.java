/*
 * Loads the takers available for an order, filtered by a keyword, as one unpaged list.
 */
package com.nordelin.tjmy.mvp.contract;

import com.nordelin.tjmy.base.BasePresenter;
import com.nordelin.tjmy.base.BaseView;
import com.nordelin.tjmy.bean.callback.TakerBean;

import java.util.List;

/**
 * 指定摄影师：可接单的摄影师，按关键词筛选
 */
public interface AssignOrderTakerContract {
    interface View extends BaseView {
        void getAvailableTakersRet(List<TakerBean> takers);
    }

    interface Presenter extends BasePresenter {
        void getAvailableTakers(String q);
    }
}
