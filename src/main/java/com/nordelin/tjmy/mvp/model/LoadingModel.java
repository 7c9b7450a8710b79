/*
 * Uses the same recommend search call as HomeModel, but with the leading argument null and pageNum
 * fixed at 1, so only location, seed and page size vary.
 */
package com.nordelin.tjmy.mvp.model;

import com.nordelin.tjmy.base.BaseClient;
import com.nordelin.tjmy.base.BaseNordelinResponse;
import com.nordelin.tjmy.bean.callback.Pagelist;
import com.nordelin.tjmy.bean.callback.ProjectShowBean;

import rx.Observable;

public class LoadingModel {
    /**
     * 推荐作品第一页
     */
    public Observable<BaseNordelinResponse<Pagelist<ProjectShowBean>>> getFirstPageProjects(String remoteLngLat, long randSeed, int pageSize) {
        return BaseClient.getNordelinApi().searchRecommendsProject(null, remoteLngLat, randSeed, 1, pageSize);
    }
}
