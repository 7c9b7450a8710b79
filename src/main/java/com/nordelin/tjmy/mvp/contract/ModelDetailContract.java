/*
 * Describes the full-screen model page. View extends the shared detail callbacks with results for
 * project likes, follows and paging. Presenter requests detail, comments, likes, follows,
 * footmarks, rich text and further pages. Every like and follow request here takes a position. The
 * matching result callbacks report that position with a success flag, so each outcome can be
 * matched to the item it was made for.
 */
package com.nordelin.tjmy.mvp.contract;

import android.widget.TextView;

import com.nordelin.tjmy.base.BasePresenter;
import com.nordelin.tjmy.bean.callback.ModelFullScreenBean;
import com.nordelin.tjmy.bean.callback.ProjectDetailBean;

import java.io.File;
import java.util.HashMap;
import java.util.List;

public interface ModelDetailContract {
    interface View extends ProjectDetailContract.DetailView {
        void setPlusLikeProjectRet(int position, boolean success);

        void setMinusLikeProjectRet(int position, boolean success);

        /**
         * noMoreData true marks this page as the last. The wildcard bound accepts a list of any
         * ModelFullScreenBean subtype.
         */
        void setProjects(List<? extends ModelFullScreenBean> projectBeans, boolean noMoreData);

        /**
         * Reports only whether a load-more attempt succeeded, separately from the page data
         * delivered by setProjects.
         */
        void finishLoadMore(boolean success);

        void followToRet(int position, boolean success);

        void unFollowToRet(int position, boolean success);
    }

    interface Presenter extends BasePresenter {
        void getProjectDetail(long modelUid, boolean isDetailInfo);

        void getComments(long modelUid, int pageNum, int pageSize);

        void submitParentComment(long fromUid, long modelUid, String content);

        /**
         * groupPosition has the same role as the first argument of the inherited
         * setSubCommentSubmitted. Besides author and model, a reply needs the parent pid, toUid
         * and replyId.
         */
        void submitSubComment(int groupPosition, long fromUid, long modelUid, long pid, long toUid, String content, long replyId);

        void plusLike(int position, long commentId);

        void minusLike(int position, long commentId);

        void plusLikeProject(int position, long clientUid, long modelUid);

        void minusLikeProject(int position, long clientUid, long modelUid);

        /**
         * Unlike the project detail contract, follow and unfollow take a position, which comes
         * back in followToRet and unFollowToRet.
         */
        void followTo(int position, long uid);

        void unFollowTo(int position, long uid);

        void addFootmark(File coverFile, ModelFullScreenBean projectBean, String linkUrl);

        void setRichText(TextView textView, String richText);

        /**
         * 全屏翻页：按来源 modelSource 用 params（含 pageNum、pageSize）取下一页，extras 为来源的附加参数
         */
        void getProjects(String modelSource, HashMap<String, String> params, HashMap<String, String> extras);
    }
}
