/*
 * Posts a reply under a comment and hands the stored reply back to the View as a SubCommentBean.
 */
package com.nordelin.tjmy.mvp.contract;

import com.nordelin.tjmy.base.BasePresenter;
import com.nordelin.tjmy.base.BaseView;
import com.nordelin.tjmy.bean.SubCommentBean;

/**
 * 评论快速回复。
 */
public interface CommentFastReplyContract {
    interface View extends BaseView {
        void submitSubCommentRet(SubCommentBean returnReply);
    }

    interface Presenter extends BasePresenter {
        /**
         * commentId and commentPid are separate ids passed side by side, along with three user ids
         * and the reply text.
         */
        void submitSubComment(long fromUid, long modelUid, long commentId, long toUid, String content, long commentPid);
    }
}
