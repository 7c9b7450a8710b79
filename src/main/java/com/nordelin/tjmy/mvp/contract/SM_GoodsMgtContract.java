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
         * categoryId is an Integer and may be null. userId is a primitive and cannot be.
         */
        void getMyWorksSMGoodsCategories(long userId, Integer categoryId);
    }
}
