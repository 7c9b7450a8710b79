/*
 * Pages three kinds of personal message: follows, likes and comments. Each kind has its own
 * Presenter request and its own View callback, typed by the matching PushBean payload. All three
 * requests share one signature: readed picks unread or read, keyword filters, and pageNum with
 * pageSize selects the page.
 */
package com.nordelin.tjmy.mvp.contract;

import com.nordelin.tjmy.base.BasePresenter;
import com.nordelin.tjmy.base.BaseView;
import com.nordelin.tjmy.bean.callback.ProjectDetailBean;
import com.nordelin.tjmy.mvp.model.entity.ExtrasCommented;
import com.nordelin.tjmy.mvp.model.entity.ExtrasFollowed;
import com.nordelin.tjmy.mvp.model.entity.ExtrasLiked;
import com.nordelin.tjmy.mvp.model.entity.PushBean;

import java.util.List;

/**
 * 与我有关的用户消息：评论、关注、点赞。isLastPage 为 true 表示这已是最后一页。
 */
public interface MsgUserContract {
    interface View extends BaseView {
        void setFollowedMsgs(List<PushBean<ExtrasFollowed>> followedMsgs, boolean isLastPage);

        void setLikedMsgs(List<PushBean<ExtrasLiked>> likedMsgs, boolean isLastPage);

        void setCommentedMsgs(List<PushBean<ExtrasCommented>> commentedMsgs, boolean isLastPage);

        void registerReadedStatusRet(boolean succeed);

        void getProjectDetailRet(ProjectDetailBean projectDetailBean);
    }

    interface Presenter extends BasePresenter {
        void getFollowedMsgs(boolean readed, String keyword, int pageNum, int pageSize);

        void getLikedMsgs(boolean readed, String keyword, int pageNum, int pageSize);

        void getCommentedMsgs(boolean readed, String keyword, int pageNum, int pageSize);

        /**
         * bizTypes is a single String, so several business types must travel together in one
         * value.
         */
        void registerReadedStatus(String bizTypes);

        /**
         * The fetched detail comes back whole through getProjectDetailRet as a ProjectDetailBean.
         */
        void getProjectDetail(long modelUid);
    }
}
