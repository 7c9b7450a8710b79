/*
 * Pages the ad pictures of one category by keyword and toggles a picture online or offline. The
 * list position and effective flag passed in are also parameters of onOffLineAdPicRet.
 */
package com.nordelin.tjmy.mvp.contract;

import com.nordelin.tjmy.base.BasePresenter;
import com.nordelin.tjmy.base.BaseView;
import com.nordelin.tjmy.bean.callback.AdPicBean;
import java.util.List;

/**
 * 广告位中的广告图片（分页）与上下线
 */
public interface AdPicsMgtContract {
    interface View extends BaseView {
        void getAdPicsRet(List<AdPicBean> list, boolean isLastPage);
        void onOffLineAdPicRet(int position, boolean effective);
    }

    interface Presenter extends BasePresenter {
        void getAdPics(long categoryId, String q, int pageNum, int pageSize);
        void onOffLineAdPic(final int position, long categoryId, long adId, final boolean effective);
    }
}
