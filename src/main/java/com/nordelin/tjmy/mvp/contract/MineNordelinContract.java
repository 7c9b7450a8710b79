/*
 * Loads the overview, profile and promotion channels, each through its own View callback, and
 * changes the workspace cover. Both cover paths, uploading a File or choosing a suggested id, have
 * only editWorkspaceCoverRet as a cover callback, which receives the resulting cover URL as a
 * string.
 */
package com.nordelin.tjmy.mvp.contract;

import com.nordelin.tjmy.base.BasePresenter;
import com.nordelin.tjmy.base.BaseView;
import com.nordelin.tjmy.bean.ProfileBean;
import com.nordelin.tjmy.bean.callback.PersonalOverviewBean;
import com.nordelin.tjmy.bean.callback.PromotionChannelBean;

import java.io.File;
import java.util.List;

/**
 * 个人中心：概况、个人资料、推广渠道、空间封面
 */
public interface MineNordelinContract {
    interface View extends BaseView {
        void setMineOverview(PersonalOverviewBean bean);

        void setProfile(ProfileBean bean);

        void getPromotionChannelsRet(List<PromotionChannelBean> promotionChannels);

        void editWorkspaceCoverRet(String coverUrl);
    }

    interface Presenter extends BasePresenter {
        void getMineOverview();

        void getProfile();

        void getPromotionChannels();

        /**
         * 上传图片作为空间封面
         */
        void uploadWorkspaceCover(File file);

        /**
         * 选择系统推荐的空间封面
         */
        void selectWorkspaceCover(long id);
    }
}
