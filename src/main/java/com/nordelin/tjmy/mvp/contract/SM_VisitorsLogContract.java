package com.nordelin.tjmy.mvp.contract;

import com.nordelin.tjmy.base.BasePresenter;
import com.nordelin.tjmy.base.BaseView;
import com.nordelin.tjmy.bean.callback.VisitorBean;

import java.util.List;

public interface SM_VisitorsLogContract {
    interface View extends BaseView{
        void getVisitorsLogRet(int totalCount, List<VisitorBean> visitors, boolean hasNextPage);
    }
    interface Presenter extends BasePresenter{
        /**
         * Paged and keyword-filtered. The callback also returns totalCount and hasNextPage.
         */
        void getVisitorsLog(String keyword, int pageNum, int pageSize);
    }
}
