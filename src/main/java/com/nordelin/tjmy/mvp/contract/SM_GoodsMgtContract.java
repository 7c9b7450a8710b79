package com.nordelin.tjmy.mvp.contract;

import com.nordelin.tjmy.base.BasePresenter;
import com.nordelin.tjmy.base.BaseView;
import com.nordelin.tjmy.bean.callback.SMGoodsCatBean;

import java.util.List;

public interface SM_GoodsMgtContract {
    interface View extends BaseView {
        void getMyWorksSMGoodsCategoriesRet(List<SMGoodsCatBean> smGoodsCatBeans);
    }

    interface Presenter extends BasePresenter {
        /**
         * level is an Integer and may be null. worksUid is a primitive and cannot be.
         */
        void getMyWorksSMGoodsCategories(long worksUid, Integer level);
    }
}
