/*
 * All methods except addFootmark forward their arguments to the Nordelin API unchanged.
 * addFootmark builds the request itself and chooses between two endpoints depending on whether a
 * screenshot file is given. The two search methods take a parameter map built by the caller
 * instead of typed arguments.
 */
package com.nordelin.tjmy.mvp.model;

import com.nordelin.tjmy.base.BaseClient;
import com.nordelin.tjmy.base.BaseNordelinResponse;
import com.nordelin.tjmy.bean.CommentBean;
import com.nordelin.tjmy.bean.SubCommentBean;
import com.nordelin.tjmy.bean.callback.GetCommentsBean;
import com.nordelin.tjmy.bean.callback.ProjectDetailBean;
import com.nordelin.tjmy.bean.callback.SearchProjectsBean;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import rx.Observable;

/**
 * 作品详情：详情、评论、点赞、关注、足迹及全屏翻页
 */
public class ModelDetailModel {

    public Observable<BaseNordelinResponse<ProjectDetailBean>> getProjectDetail(long modelUid) {
        return BaseClient.getNordelinApi().getProjectDetail(modelUid);
    }

    public Observable<BaseNordelinResponse<GetCommentsBean>> getComments(long modelUid, int pageNum, int pageSize) {
        return BaseClient.getNordelinApi().getComments(modelUid, pageNum, pageSize);
    }

    public Observable<BaseNordelinResponse<CommentBean>> submitParentComment(long fromUid, long modelUid, String content) {
        return BaseClient.getNordelinApi().submitParentComment(fromUid, modelUid, content);
    }

    /**
     * Besides the author and project ids, a nested comment carries pid, toUid and toId, all
     * forwarded in that order with the content placed between toUid and toId.
     */
    public Observable<BaseNordelinResponse<SubCommentBean>> submitSubComment(long fromUid, long modelUid, long pid, long toUid, String content, long toId) {
        return BaseClient.getNordelinApi().submitSubComment(fromUid, modelUid, pid, toUid, content, toId);
    }

    /**
     * Comment likes take only the comment id, while the project likes below also send fromUid.
     */
    public Observable<BaseNordelinResponse> plusLike(long commentId) {
        return BaseClient.getNordelinApi().plusLike(commentId);
    }

    public Observable<BaseNordelinResponse> minusLike(long commentId) {
        return BaseClient.getNordelinApi().minusLike(commentId);
    }

    public Observable<BaseNordelinResponse> plusLikeProject(long fromUid, long modelUid) {
        return BaseClient.getNordelinApi().plusLikeProject(fromUid, modelUid);
    }

    public Observable<BaseNordelinResponse> minusLikeProject(long fromUid, long modelUid) {
        return BaseClient.getNordelinApi().minusLikeProject(fromUid, modelUid);
    }

    public Observable<BaseNordelinResponse> followTo(long uid) {
        return BaseClient.getNordelinApi().followTo(uid);
    }

    public Observable<BaseNordelinResponse> unFollowTo(long uid) {
        return BaseClient.getNordelinApi().unFollowTo(uid);
    }

    /**
     * 有截图时连同截图、当前视角链接一起上传；没有截图时只按作品新建足迹
     */
    public Observable<BaseNordelinResponse> addFootmark(File coverFile, long worksUid, String linkUrl) {
        // Without a cover file the request carries only the works uid as a text/plain body, so
        // linkUrl is dropped even when it is not null.
        if (coverFile == null) {
            return BaseClient.getNordelinApi().addFootmarkByWorksUid(RequestBody.create(MediaType.parse("text/plain"), String.valueOf(worksUid)));
        }
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", coverFile.getName(),
                RequestBody.create(MediaType.parse("image/*"), coverFile));
        Map<String, RequestBody> partMap = new HashMap<>();
        // worksUid is sent as its decimal text; for example, 1024 becomes the string 1024.
        partMap.put("worksUid", RequestBody.create(MediaType.parse("text/plain"), String.valueOf(worksUid)));
        // linkUrl is added only when it is non-null; an empty string is still sent as an empty
        // part.
        if (linkUrl != null)
            partMap.put("linkUrl", RequestBody.create(MediaType.parse("text/plain"), linkUrl));
        // The file part and the map of text parts are sent together in one multipart request.
        return BaseClient.getNordelinApi().addFootmark(part, partMap);
    }

    public Observable<BaseNordelinResponse<SearchProjectsBean>> getMyProjects(HashMap<String, String> params) {
        return BaseClient.getNordelinApi().getMyProjects(params);
    }

    public Observable<BaseNordelinResponse<SearchProjectsBean>> searchProject(HashMap<String, String> params) {
        return BaseClient.getNordelinApi().searchProject(params);
    }
}
