/*
 * The four feeds return paged PushBean lists, each with its own extras type, and all are read
 * through the same status, keyword and paging arguments. Reading a feed does not record it as
 * read; that is a separate call. The project detail and nested comment calls use the same
 * endpoints as ModelDetailModel, and every method forwards its arguments unchanged.
 */
package com.nordelin.tjmy.mvp.model;

import com.nordelin.tjmy.base.BaseClient;
import com.nordelin.tjmy.base.BaseNordelinResponse;
import com.nordelin.tjmy.bean.SubCommentBean;
import com.nordelin.tjmy.bean.callback.Pagelist;
import com.nordelin.tjmy.bean.callback.ProjectDetailBean;
import com.nordelin.tjmy.mvp.model.entity.ExtrasCommented;
import com.nordelin.tjmy.mvp.model.entity.ExtrasFollowed;
import com.nordelin.tjmy.mvp.model.entity.ExtrasLiked;
import com.nordelin.tjmy.mvp.model.entity.ExtrasNotification;
import com.nordelin.tjmy.mvp.model.entity.PushBean;

import rx.Observable;

/**
 * 消息：评论、关注、点赞、系统通知的列表与已读登记，以及评论回复。
 * status 为 false 取未读，为 true 取已读历史。
 */
public class MsgModel {

    public Observable<BaseNordelinResponse<Pagelist<PushBean<ExtrasCommented>>>> getCommentedMsgs(boolean status, String keyword, int pageNum, int pageSize) {
        // status, keyword and paging pass through in the same order for all four feeds; a null
        // keyword is forwarded as null.
        return BaseClient.getNordelinApi().getCommentedMsgs(status, keyword, pageNum, pageSize);
    }

    public Observable<BaseNordelinResponse<Pagelist<PushBean<ExtrasFollowed>>>> getFollowedMsgs(boolean status, String keyword, int pageNum, int pageSize) {
        return BaseClient.getNordelinApi().getFollowedMsgs(status, keyword, pageNum, pageSize);
    }

    public Observable<BaseNordelinResponse<Pagelist<PushBean<ExtrasLiked>>>> getLikedMsgs(boolean status, String keyword, int pageNum, int pageSize) {
        return BaseClient.getNordelinApi().getLikedMsgs(status, keyword, pageNum, pageSize);
    }

    public Observable<BaseNordelinResponse<Pagelist<PushBean<ExtrasNotification>>>> getNotificationMsgs(boolean status, String keyword, int pageNum, int pageSize) {
        return BaseClient.getNordelinApi().getNotificationMsgs(status, keyword, pageNum, pageSize);
    }

    /**
     * Read status for the feeds is recorded by a bizTypes string, while notifications use the
     * separate call below that takes no arguments.
     */
    public Observable<BaseNordelinResponse> registerReadedStatus(String bizTypes) {
        return BaseClient.getNordelinApi().registerReadedStatus(bizTypes);
    }

    public Observable<BaseNordelinResponse> registerNotificationReadedStatus() {
        return BaseClient.getNordelinApi().registerNotificationReadedStatus();
    }

    /**
     * Calls the same endpoints as ModelDetailModel.getProjectDetail and its submitSubComment, so a
     * change to those endpoints affects both classes.
     */
    public Observable<BaseNordelinResponse<ProjectDetailBean>> getProjectDetail(long modelUid) {
        return BaseClient.getNordelinApi().getProjectDetail(modelUid);
    }

    public Observable<BaseNordelinResponse<SubCommentBean>> submitSubComment(long fromUid, long modelUid, long pid, long toUid, String content, long toId) {
        return BaseClient.getNordelinApi().submitSubComment(fromUid, modelUid, pid, toUid, content, toId);
    }
}
