/*
 * Serves the music library with two View roles. View receives the tags and the top tracks grouped
 * by tag. ListView receives one page of tracks with an isLastPage flag. One Presenter covers both;
 * getRecommendedBgms and getBgmsByTag are the paged requests whose shape fits ListView's page
 * callback.
 */
package com.nordelin.tjmy.mvp.contract;

import com.nordelin.tjmy.base.BasePresenter;
import com.nordelin.tjmy.base.BaseView;
import com.nordelin.tjmy.bean.callback.BgmTagBean;
import com.nordelin.tjmy.bean.callback.TopBgmBean;
import com.nordelin.tjmy.mvp.model.entity.BackgroundMusicEntity;

import java.util.List;
import java.util.Map;

public interface MusicLibraryContract {
    interface View extends BaseView {
        void getBgmTagsRet(List<BgmTagBean> list);

        /**
         * key 为标签名，value 为该标签下的热门音乐
         */
        void getTopBgmsRet(Map<String, List<TopBgmBean>> map);
    }

    /**
     * 曲库列表页（推荐、标签）的回调
     */
    interface ListView extends BaseView {
        void getBgmsRet(List<BackgroundMusicEntity> list, boolean isLastPage);
    }

    interface Presenter extends BasePresenter {
        void getBgmTags();

        /**
         * topN is passed as a String rather than a number.
         */
        void getTopBgms(String topN);

        /**
         * 推荐音乐，rand 为随机种子
         */
        void getRecommendedBgms(long rand, int pageNum, int pageSize);

        /**
         * tag picks one tag's tracks; pageNum and pageSize page them.
         */
        void getBgmsByTag(String tag, int pageNum, int pageSize);
    }
}
