/*
 * Splits the project detail callbacks in two. DetailView holds detail, comment and comment-like
 * results and is shared with full-screen browsing. View adds project-like and follow results.
 * Presenter requests detail, paged comments, top-level comments and replies, likes, follows and
 * footmarks, and renders rich text. Here project-like results carry only a position and follow
 * results carry nothing.
 */
package com.nordelin.tjmy.mvp.contract;

import android.widget.TextView;

import com.nordelin.tjmy.base.BasePresenter;
import com.nordelin.tjmy.base.BaseView;
import com.nordelin.tjmy.bean.CommentBean;
import com.nordelin.tjmy.bean.SubCommentBean;
import com.nordelin.tjmy.bean.callback.ModelFullScreenBean;
import com.nordelin.tjmy.bean.callback.ProjectDetailBean;

import java.io.File;
import java.util.List;

public interface ProjectDetailContract {
    /**
     * 详情、评论与评论点赞的回调，作品详情页与全屏浏览共用
     */
    interface DetailView extends BaseView {
        void setProjectDetail(ProjectDetailBean bean, boolean isFull);

        /**
         * hasNextPage tells whether another page can be requested with getComments. commentCount
         * comes alongside the page as a long.
         */
        void setComments(List<CommentBean> commentBeans, long commentCount, boolean hasNextPage);

        void setParentCommentSubmitted(CommentBean parentCommentBean);

        void setSubCommentSubmitted(int groupPosition, SubCommentBean subCommentBean);

        void setPlusLikeRet(int position, boolean success);

        void setMinusLikeRet(int position, boolean success);
    }

    interface View extends DetailView {
        void setPlusLikeProjectRet(int position);

        void setMinusLikeProjectRet(int position);

        void followToRet();

        void unFollowToRet();
    }

    interface Presenter extends BasePresenter {
        void getProjectDetail(long modelUid, boolean isFull);

        void getComments(long modelUid, int pageNum, int pageSize);

        void submitParentComment(long fromUid, long modelUid, String content);

        /**
         * groupPosition has the same role as the first argument of setSubCommentSubmitted. Besides
         * author and model, a reply needs the parent pid, toUid and replyId.
         */
        void submitSubComment(int groupPosition, long fromUid, long modelUid, long pid, long toUid, String content, long replyId);

        void plusLike(int position, long commentId);

        void minusLike(int position, long commentId);

        void plusLikeProject(int position, long clientUid, long modelUid);

        void minusLikeProject(int position, long clientUid, long modelUid);

        /**
         * Follow here takes only the uid, with no list position.
         */
        void followTo(long uid);

        void unFollowTo(long uid);

        void addFootmark(File coverFile, ModelFullScreenBean projectBean, String linkUrl);

        /**
         * Rendering richText into the given TextView is a Presenter method here, not a View
         * method.
         */
        void setRichText(TextView textView, String richText);
    }
}
