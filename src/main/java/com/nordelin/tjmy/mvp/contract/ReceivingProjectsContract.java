package com.nordelin.tjmy.mvp.contract;

import com.nordelin.tjmy.base.BasePresenter;
import com.nordelin.tjmy.base.BaseView;
import com.nordelin.tjmy.mvp.model.entity.ReceivingProjectBean;

import java.util.List;

/**
 * Paged listing: each requested page reaches the View together with isLastPage, which says whether
 * another page can be asked for.
 */
public interface ReceivingProjectsContract {
    interface View extends BaseView{
        void setReceivingProjects(List<ReceivingProjectBean> projects, boolean isLastPage);
    }

    interface Presenter extends BasePresenter{
        void getReceivingProjects(int pageNum, int pageSize);
    }
}
