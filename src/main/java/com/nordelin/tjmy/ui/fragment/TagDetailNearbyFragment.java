/*
 * Reuses the search-result list for a tag or category detail. It adds the tag, the category id and
 * a radius to the parameters. It sends the request through searchNearProjects instead of the
 * parent's search.
 */
package com.nordelin.tjmy.ui.fragment;

import java.util.HashMap;

/**
 * 标签（分类）详情的附近列表：按距离由近到远
 */
public class TagDetailNearbyFragment extends ProjectSearchResultAllFragment {

    @Override
    protected void putParams(HashMap<String, String> params) {
        super.putParams(params);
        if (mEvent != null) {
            putIfNotEmpty(params, "tags", mEvent.getTag());
            putIfNotEmpty(params, "categoryId", mEvent.getCategoryId());
            putIfNotEmpty(params, "radius", mEvent.getDistance());
        }
    }

    @Override
    protected void search(HashMap<String, String> params) {
        presenter.searchNearProjects(params);
    }
}
