/*
 * Reuses the search-result list for a tag or category detail, adding the tag, the category id and
 * a sort name to the request parameters.
 */
package com.nordelin.tjmy.ui.fragment;

import java.util.HashMap;

/**
 * 标签（分类）详情的综合列表：按最热或最新排序
 */
public class TagDetailCompFragment extends ProjectSearchResultAllFragment {
    private boolean mHottest;

    /**
     * true 按最热排序，false 按最新排序
     */
    public void setSortord(boolean hottest) {
        mHottest = hottest;
    }

    @Override
    protected void putParams(HashMap<String, String> params) {
        super.putParams(params);
        if (mEvent != null) {
            putIfNotEmpty(params, "tags", mEvent.getTag());
            putIfNotEmpty(params, "categoryId", mEvent.getCategoryId());
        }
        // Always sent, so if setSortord is never called the default false yields "newest".
        params.put("sortName", mHottest ? "hottest" : "newest");
    }
}
