/*
 * Sends one list request as a WxSpuGetListReqData object, and the View callback receives the
 * results as a list of WxSpuGetListBean.
 */
package com.nordelin.tjmy.mvp.contract;

import com.nordelin.tjmy.base.BasePresenter;
import com.nordelin.tjmy.base.BaseView;
import com.nordelin.tjmy.bean.callback.WxSpuGetListBean;
import com.nordelin.tjmy.bean.request.WxSpuGetListReqData;

import java.util.List;

public interface ShareGoodsListContract {
    interface Presenter extends BasePresenter {
        void getWxSpuList(WxSpuGetListReqData request);
    }

    interface View extends BaseView {
        void getWxSpuListRet(List<WxSpuGetListBean> data);
    }
}
