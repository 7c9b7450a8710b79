package com.nordelin.tjmy.mvp.contract;

import com.nordelin.tjmy.base.BasePresenter;
import com.nordelin.tjmy.base.BaseView;
import com.nordelin.tjmy.bean.callback.SMGoodsCatBean;

import java.util.List;

public interface SM_AddGoodsContract {
    interface View extends BaseView {
        void getSMGoodsCategoriesRet(List<SMGoodsCatBean> smGoodsCatBeans);
        void syncSupplyChainRet();
    }

    interface Presenter extends BasePresenter {
        /**
         * level is an Integer, not an int, so null can be passed.
         */
        void getSMGoodsCategories(Integer level);
        /**
         * syncSupplyChainRet takes no argument naming the synced id.
         */
        void syncSupplyChain(long worksUid);
    }
}
