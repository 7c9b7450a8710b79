/*
 * Requests one page of the visitor log and delivers its rows to the View as VisitorBean objects,
 * along with the paging values.
 */
package com.nordelin.tjmy.mvp.contract;

import com.nordelin.tjmy.base.BasePresenter;
import com.nordelin.tjmy.base.BaseView;
import com.nordelin.tjmy.bean.callback.VisitorBean;

import java.util.List;

public interface SM_VisitorsLogContract {
    interface View extends BaseView{
        void getVisitorsLogRet(int pageNum, List<VisitorBean> visitors, boolean isLastPage);
    }
    interface Presenter extends BasePresenter{
        /**
         * Paged and keyword-filtered. The callback also returns pageNum and isLastPage.
         */
        void getVisitorsLog(String keyword, int pageNum, int pageSize);
    }
}
