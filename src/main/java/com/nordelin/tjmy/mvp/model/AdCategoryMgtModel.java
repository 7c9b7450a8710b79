/*
 * Requests for the user's own ad categories: a paged, query-filtered list, an online or offline
 * switch, and a cover picture upload. Each method returns the API observable unchanged.
 */
package com.nordelin.tjmy.mvp.model;

import com.nordelin.tjmy.base.BaseClient;
import com.nordelin.tjmy.base.BaseNordelinResponse;
import com.nordelin.tjmy.bean.callback.Pagelist;
import com.nordelin.tjmy.bean.callback.PicUrlBean;
import com.nordelin.tjmy.mvp.model.entity.AdCategoryBean;
import java.io.File;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import rx.Observable;

/**
 * 我的广告位：分页列表、上下线、封面图：网络请求
 */
public class AdCategoryMgtModel {
    public Observable<BaseNordelinResponse<Pagelist<AdCategoryBean>>> getMyAdCategories(String q, int pageNum, int pageSize) {
        return BaseClient.getNordelinApi().getMyAdCategories(q, pageNum, pageSize);
    }

    /**
     * Switches a category online or offline through editAdCategory, with every field null except
     * categoryId and effective.
     */
    public Observable<BaseNordelinResponse> onOffLineAdCategory(final int position, long categoryId, final boolean effective) {
        return BaseClient.getNordelinApi().editAdCategory(categoryId, null, null, null, null, null, null, null, effective, null, null);
    }

    public Observable<BaseNordelinResponse<PicUrlBean>> editAdCategoryPic(long categoryId, File file) {
        return BaseClient.getNordelinApi().editAdCategoryPic(categoryId, MultipartBody.Part.createFormData("file", file.getName(), RequestBody.create(MediaType.parse("image/*"), file)));
    }
}
