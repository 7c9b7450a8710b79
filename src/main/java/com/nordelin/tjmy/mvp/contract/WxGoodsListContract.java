/*
 * Contract for the goods list. Pages are fetched from a request object, and single products are
 * listed, delisted or deleted by product id; every call carries a forBoss flag.
 */
package com.nordelin.tjmy.mvp.contract;

import com.nordelin.tjmy.base.BasePresenter;
import com.nordelin.tjmy.base.BaseView;
import com.nordelin.tjmy.bean.callback.WxSpuGetListBean;
import com.nordelin.tjmy.bean.request.WxSpuGetListReqData;
import com.nordelin.tjmy.bean.request.WxListOrDelistSpuReqData;
import com.nordelin.tjmy.bean.request.WxDeleteSpuReqData;
import java.util.List;

/**
 * 小店商品：按状态分页列出，上架、下架、删除
 */
public interface WxGoodsListContract {
    interface View extends BaseView {
        void getWxSpuListRet(List<WxSpuGetListBean> list);
        void listingSpuRet(int position);
        void delistingSpuRet(int position);
        void deleteSpuRet(int position);
    }

    interface Presenter extends BasePresenter {
        void getWxSpuList(WxSpuGetListReqData reqData, boolean forBoss);
        /**
         * Each action takes a list position beside the product id, and its Ret callback takes a
         * position, so the view can update that row alone without reloading the list.
         */
        void listingSpu(int position, long productId, boolean forBoss);
        void delistingSpu(int position, long productId, boolean forBoss);
        void deleteSpu(int position, long productId, boolean forBoss);
    }
}
