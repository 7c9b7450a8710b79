/*
 * Fetches one union product's detail by its database id and returns it to the View as a
 * UnionProductDetailBean.
 */
package com.nordelin.tjmy.mvp.contract;

import com.nordelin.tjmy.base.BasePresenter;
import com.nordelin.tjmy.base.BaseView;
import com.nordelin.tjmy.bean.callback.UnionProductDetailBean;

public interface UnionProductDetailContract {
    interface View extends BaseView {
        void getUnionProductDetailRet(UnionProductDetailBean bean);
    }

    interface Presenter extends BasePresenter {
        void getUnionProductDetail(long productDbId);
    }
}
