/*
 * Loads home data: mixed categories, a recommended project feed and nearby projects, each through
 * a thin wrapper over the Nordelin API.
 */
package com.nordelin.tjmy.mvp.model;

import com.nordelin.tjmy.base.BaseClient;
import com.nordelin.tjmy.base.BaseNordelinResponse;
import com.nordelin.tjmy.bean.callback.Pagelist;
import com.nordelin.tjmy.bean.callback.ProjectShowBean;
import com.nordelin.tjmy.bean.callback.SearchProjectsBean;
import com.nordelin.tjmy.mvp.model.entity.CategoryEntity;

import java.util.List;

import rx.Observable;

public class HomeModel {
    public Observable<BaseNordelinResponse<List<CategoryEntity>>> getMixedCategories() {
        return BaseClient.getNordelinApi().getMixedCategories();
    }

    public Observable<BaseNordelinResponse<Pagelist<ProjectShowBean>>> getRecommendProjects(String remoteLngLat, long randSeed, int pageNum, int pageSize) {
        // The leading argument is null, so only location, random seed and paging reach the
        // recommend search.
        return BaseClient.getNordelinApi().searchRecommendsProject(null, remoteLngLat, randSeed, pageNum, pageSize);
    }

    public Observable<BaseNordelinResponse<SearchProjectsBean>> getNearProjects(String remoteLngLat, Double radius, int pageNum, int pageSize) {
        // Six of the ten search arguments are null; only radius, location and the two paging
        // values are sent.
        return BaseClient.getNordelinApi().searchNearProject(null, null, radius, null, remoteLngLat, null, null, null, pageNum, pageSize);
    }
}
