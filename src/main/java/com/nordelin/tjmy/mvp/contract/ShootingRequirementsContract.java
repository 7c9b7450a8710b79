package com.nordelin.tjmy.mvp.contract;

import com.nordelin.tjmy.base.BasePresenter;
import com.nordelin.tjmy.base.BaseView;
import com.nordelin.tjmy.bean.callback.ShootingOrderBean;

import java.util.List;

public interface ShootingRequirementsContract {
    interface View extends BaseView{
        void setShootingRequirements(List<ShootingOrderBean> list, boolean isLastPage);
    }

    interface Presenter extends BasePresenter{
        /**
         * Paged request. Each page comes back through setShootingRequirements along with the
         * isLastPage flag.
         */
        void getShootingRequirements(String q, int pageNum, int pageSize);
    }
}
