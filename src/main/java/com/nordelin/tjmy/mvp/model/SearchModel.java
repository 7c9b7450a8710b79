/*
 * Splits search requests across two backends. Hot words, suggestions, works, nearby works, users,
 * look-around items, tags and ads go to the new API and come back wrapped in BaseNordelinResponse.
 * The search help page and the three product searches go to the Seals API and return plain beans.
 * Each method forwards its arguments and returns the Observable untouched. The only fixed value is
 * the hot-word count.
 */
package com.nordelin.tjmy.mvp.model;

import com.nordelin.tjmy.base.BaseClient;
import com.nordelin.tjmy.base.BaseNordelinResponse;
import com.nordelin.tjmy.base.SealsManager;
import com.nordelin.tjmy.bean.callback.AllProductsBean;
import com.nordelin.tjmy.bean.callback.FollowBean;
import com.nordelin.tjmy.bean.callback.GetAdsBean;
import com.nordelin.tjmy.bean.callback.LookAroundBean;
import com.nordelin.tjmy.bean.callback.Pagelist;
import com.nordelin.tjmy.bean.callback.SearchH5HelpUrlBean;
import com.nordelin.tjmy.bean.callback.SearchProjectsBean;
import com.nordelin.tjmy.bean.callback.SearchSuggestionBean;

import java.util.HashMap;
import java.util.List;

import rx.Observable;

/**
 * 搜索：热词、建议词、作品、用户、逛一逛、标签与广告；以及旧后台（Seals）的搜索帮助页与商品搜索
 */
public class SearchModel {
    /**
     * 热门搜索词数量
     */
    private static final long HOTTEST_WORDS_NUM = 10;

    /**
     * Always requests HOTTEST_WORDS_NUM, that is 10, words, so changing that constant is the only
     * way to ask for more or fewer.
     */
    public Observable<BaseNordelinResponse<List<String>>> getHottestSearchWords() {
        return BaseClient.getNordelinApi().getHottestSearchWords(HOTTEST_WORDS_NUM);
    }

    /**
     * keyword is forwarded as given; an empty string is not filtered out here.
     */
    public Observable<BaseNordelinResponse<List<SearchSuggestionBean>>> getSearchSuggestions(String keyword) {
        return BaseClient.getNordelinApi().getSearchSuggestions(keyword);
    }

    /**
     * Works search and nearby search both take a free-form params map, so the keys must match what
     * each endpoint reads. Nothing is checked here.
     */
    public Observable<BaseNordelinResponse<SearchProjectsBean>> searchProject(HashMap<String, String> params) {
        return BaseClient.getNordelinApi().searchProject(params);
    }

    public Observable<BaseNordelinResponse<SearchProjectsBean>> searchNearProject(HashMap<String, String> params) {
        return BaseClient.getNordelinApi().searchNearProject(params);
    }

    /**
     * Returns FollowBean pages, the same element type as PersonalHomepageModel.getFollows and
     * getFans.
     */
    public Observable<BaseNordelinResponse<Pagelist<FollowBean>>> searchUsers(String keyword, int pageNum, int pageSize) {
        return BaseClient.getNordelinApi().searchUsers(keyword, pageNum, pageSize);
    }

    /**
     * radius and categoryId are boxed, so callers can pass null for them. remoteLngLat is one
     * string rather than two numbers, and tags and order are strings forwarded unchanged.
     */
    public Observable<BaseNordelinResponse<Pagelist<LookAroundBean>>> searchLookAroundItems(String q, String remoteLngLat, Double radius, Integer categoryId,
                                                                                       String tags, String order, int pageNum, int pageSize) {
        return BaseClient.getNordelinApi().searchLookAroundItems(q, remoteLngLat, radius, categoryId, tags, order, pageNum, pageSize);
    }

    /**
     * categoryId is a String here, while getCategoryAds takes a long.
     */
    public Observable<BaseNordelinResponse<List<String>>> getTagsByCategory(String categoryId) {
        return BaseClient.getNordelinApi().getTagsByCategory(categoryId);
    }

    /**
     * Category ads and tag ads both return GetAdsBean, so one ad renderer can take either result.
     */
    public Observable<BaseNordelinResponse<GetAdsBean>> getCategoryAds(long categoryId) {
        return BaseClient.getNordelinApi().getCategoryAds(categoryId);
    }

    public Observable<BaseNordelinResponse<GetAdsBean>> getTagAds(String tag) {
        return BaseClient.getNordelinApi().getTagAds(tag);
    }

    /**
     * Takes no arguments and reads from the Seals API, not the new backend.
     */
    public Observable<SearchH5HelpUrlBean> getSearchH5HelpUrl() {
        return SealsManager.getSealsApi().getSearchH5HelpUrl();
    }

    /**
     * 商品搜索（分类商品按 typeId），参数为 keyword、typeId、pageNo、pageSize
     */
    public Observable<AllProductsBean> getSearch(HashMap<String, String> params) {
        return SealsManager.getSealsApi().getSearch(params);
    }

    /**
     * getSearch, getTbSearch and getJDSearch all return AllProductsBean, so one list handler
     * serves all three sources.
     */
    public Observable<AllProductsBean> getTbSearch(HashMap<String, String> params) {
        return SealsManager.getSealsApi().getTbSearch(params);
    }

    public Observable<AllProductsBean> getJDSearch(HashMap<String, String> params) {
        return SealsManager.getSealsApi().getJDSearch(params);
    }
}
