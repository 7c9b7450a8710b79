/*
 * For one category, loads its ad positions as a list and its WeChat mini program code. Each result
 * arrives through its own View callback.
 */
package com.nordelin.tjmy.mvp.contract;

import com.nordelin.tjmy.base.BasePresenter;
import com.nordelin.tjmy.base.BaseView;
import com.nordelin.tjmy.bean.callback.WxMiniProgramCodeBean;
import com.nordelin.tjmy.mvp.model.entity.AdPositionBean;
import java.util.List;

/**
 * 广告位中的投放位置与小程序码
 */
public interface AdPositionMgtContract {
    interface View extends BaseView {
        void getMyAdPositionsRet(List<AdPositionBean> bean);
        void getWxMiniProgramCodeRet(WxMiniProgramCodeBean bean);
    }

    interface Presenter extends BasePresenter {
        void getMyAdPositions(long categoryId);
        void getWxMiniProgramCode(long categoryId);
    }
}
