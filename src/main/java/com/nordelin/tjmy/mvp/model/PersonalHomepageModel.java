/*
 * Forwards personal-homepage requests to the new backend API. Overview, works, promotion channels
 * and recommendations are keyed by a user uid, and follow and unfollow by a target uid. Liked
 * works, follows, fans and footprints take no uid parameter. Paged methods pass pageNum and
 * pageSize through unchanged, so page numbering is whatever the backend expects. Each method
 * returns the API's Observable without subscribing to it.
 */
package com.nordelin.tjmy.mvp.model;

import com.nordelin.tjmy.base.BaseClient;
import com.nordelin.tjmy.base.BaseNordelinResponse;
import com.nordelin.tjmy.bean.callback.FollowBean;
import com.nordelin.tjmy.bean.callback.FootmarkBean;
import com.nordelin.tjmy.bean.callback.Pagelist;
import com.nordelin.tjmy.bean.callback.PersonalOverviewBean;
import com.nordelin.tjmy.bean.callback.PromotionChannelBean;
import com.nordelin.tjmy.bean.callback.SearchProjectsBean;

import java.util.List;

import rx.Observable;

/**
 * 个人主页、关注、粉丝、点赞作品与足迹的请求。
 */
public class PersonalHomepageModel {

    public Observable<BaseNordelinResponse<PersonalOverviewBean>> getPersonalOverview(long uid) {
        return BaseClient.getNordelinApi().getPersonalOverview(uid);
    }

    /**
     * The second API argument is always null, so only uid and the paging values shape the works
     * request.
     */
    public Observable<BaseNordelinResponse<SearchProjectsBean>> getPersonalProjects(long uid, int pageNum, int pageSize) {
        return BaseClient.getNordelinApi().getPersonalProjects(uid, null, pageNum, pageSize);
    }

    /**
     * Returns a raw BaseNordelinResponse with no typed data, so callers learn success or failure
     * only from its status fields.
     */
    public Observable<BaseNordelinResponse> followTo(long toUid) {
        return BaseClient.getNordelinApi().followTo(toUid);
    }

    public Observable<BaseNordelinResponse> unFollowTo(long toUid) {
        return BaseClient.getNordelinApi().unFollowTo(toUid);
    }

    public Observable<BaseNordelinResponse<List<PromotionChannelBean>>> getUserPromotionChannels(long uid) {
        return BaseClient.getNordelinApi().getUserPromotionChannels(uid);
    }

    public Observable<BaseNordelinResponse<SearchProjectsBean>> getLikedProjects(int pageNum, int pageSize) {
        return BaseClient.getNordelinApi().getLikedProjects(pageNum, pageSize);
    }

    /**
     * q is forwarded as given, so a null or empty query reaches the API unchanged; getFans and
     * getFootmarks behave the same way.
     */
    public Observable<BaseNordelinResponse<Pagelist<FollowBean>>> getFollows(String q, int pageNum, int pageSize) {
        return BaseClient.getNordelinApi().getFollows(q, pageNum, pageSize);
    }

    public Observable<BaseNordelinResponse<Pagelist<FollowBean>>> getFans(String q, int pageNum, int pageSize) {
        return BaseClient.getNordelinApi().getFans(q, pageNum, pageSize);
    }

    public Observable<BaseNordelinResponse<Pagelist<FootmarkBean>>> getFootmarks(String q, int pageNum, int pageSize) {
        return BaseClient.getNordelinApi().getFootmarks(q, pageNum, pageSize);
    }

    /**
     * Reuses the general recommended-list endpoint with five null filter arguments, so only uid
     * and paging narrow the results.
     */
    public Observable<BaseNordelinResponse<Pagelist<FootmarkBean>>> getUserRecommendedList(long uid, int pageNum, int pageSize) {
        return BaseClient.getNordelinApi().getRecommendedList(uid, null, null, null, null, null, pageNum, pageSize);
    }
}
