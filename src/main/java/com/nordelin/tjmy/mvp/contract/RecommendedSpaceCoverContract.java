/*
 * Pairs one no-argument Presenter request for recommended space pictures with a View callback that
 * receives them as a list of SpaceCoverBean.
 */
package com.nordelin.tjmy.mvp.contract;

import com.nordelin.tjmy.base.BasePresenter;
import com.nordelin.tjmy.base.BaseView;
import com.nordelin.tjmy.bean.callback.SpaceCoverBean;

import java.util.List;

public interface RecommendedSpaceCoverContract {

    interface Presenter extends BasePresenter{
        void getRecommendedSpacePics();
    }

    interface View extends BaseView {
        void getRecommendedSpacePicsRet(List<SpaceCoverBean> data);
    }
}
