/*
 * Lists a works' goods page by page and runs delete, online, offline and stick actions on single
 * rows. Each action takes the row position along with the goods id, and its View callback takes an
 * int position.
 */
package com.nordelin.tjmy.mvp.contract;

import com.nordelin.tjmy.base.BasePresenter;
import com.nordelin.tjmy.base.BaseView;
import com.nordelin.tjmy.bean.callback.SMGoodBean;

import java.util.List;

public interface SM_GoodsMgtSubContract {
    interface View extends BaseView{
        void getMyWorksSMGoodsRet(int pageNum, List<SMGoodBean> smGoodBeans, boolean isLastPage);

        void deleteSMGoodsRet(int position);
        void onlineSMGoodsRet(int position);
        void offlineSMGoodsRet(int position);

        void stickSMGoods(int position);
    }

    interface Presenter extends BasePresenter{
        void getMyWorksSMGoods(long worksUid, String q, String catId, String catLevel, String sortName, String order,  int pageNum, int pageSize);
        void deleteSMGoods(int position,String spuId);
        void onlineSMGoods(int position,String spuId);
        void offlineSMGoods(int position,String spuId);

        /**
         * The three actions above take spuId as a String, but stickSMGoods takes it as a long.
         */
        void stickSMGoods(int position, long spuId);
    }
}
