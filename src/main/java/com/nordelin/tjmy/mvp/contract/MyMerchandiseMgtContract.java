/*
 * Pairs Presenter requests about the commission protocol, product binding and model tags with View
 * callbacks. uploadCommissionProtocol has no matching callback in this View. Several requests
 * carry a forBoss flag that goes along with the call.
 */
package com.nordelin.tjmy.mvp.contract;

import com.nordelin.tjmy.base.BasePresenter;
import com.nordelin.tjmy.base.BaseView;
import com.nordelin.tjmy.bean.callback.BindingProductBean;
import com.nordelin.tjmy.bean.callback.GetCommissionProtocolBean;
import java.util.ArrayList;
import java.util.List;

/**
 * 作品绑定小店商品：佣金协议、作品已绑定商品、作品标签
 */
public interface MyMerchandiseMgtContract {
    interface View extends BaseView {
        /**
         * Reports completion only; no data comes back from binding.
         */
        void bindingWorksSpuListRet();
        void getCommissionProtocolRet(GetCommissionProtocolBean getCommissionProtocolBean);
        void getWorksBindingProductsRet(ArrayList<BindingProductBean> list);
        void getModelTagsRet(List<String> tags);
    }

    interface Presenter extends BasePresenter {
        void getCommissionProtocol(boolean forBoss);
        void uploadCommissionProtocol(String picUrl, double spuCommissionRate);
        /**
         * productIds is one String, so several product IDs travel joined in it. listingTime and
         * delistingTime are strings as well, not date types.
         */
        void bindingWorksSpuList(long worksUid, String productIds, String listingTime, String delistingTime, boolean forBoss);
        void getWorksBindingProducts(long worksUid, boolean forBoss);
        void getModelTags(long worksUid);
    }
}
