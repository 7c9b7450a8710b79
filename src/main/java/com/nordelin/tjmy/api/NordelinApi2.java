/*
 * Retrofit endpoints for poster features: listing poster categories, paging the posters of one
 * category and asking the server for a QR-code poster for either a mini-program path or an H5
 * path. Every reply comes back as an Observable of BaseNordelinResponse, and Retrofit sends the
 * request only when that Observable is subscribed. When a query argument such as q is null,
 * Retrofit leaves it out of the URL.
 */
package com.nordelin.tjmy.api;

import com.nordelin.tjmy.base.BaseNordelinResponse;
import com.nordelin.tjmy.bean.callback.Pagelist;
import com.nordelin.tjmy.bean.callback.PosterBean;
import com.nordelin.tjmy.bean.callback.PosterCategoryBean;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

/**
 * RxJava 1 Retrofit service whose responses are wrapped in BaseNordelinResponse. getMiniPoster's
 * path starts with "/", so it resolves from the host root rather than the base URL path.
 */
public interface NordelinApi2 {
    //获取海报分类
    @GET("poster/categories")
    Observable<BaseNordelinResponse<List<PosterCategoryBean>>> getPosterCategories();

    //获取海报列表
    @GET("posters/{categoryId}")
    Observable<BaseNordelinResponse<Pagelist<PosterBean>>> getPostersByCategory(@Path("categoryId") long categoryId,
                                                                              @Query("q") String q,
                                                                              @Query("pageNum") int pageNum,
                                                                              @Query("pageSize") int pageSize);

    //获取微信二维码海报
    @POST("/poster/mini/{uid}/code")
    Observable<BaseNordelinResponse<String>> getMiniPoster(@Path("uid") long uid,
                                                         @Query("type") String type,
                                                         @Query("appId") String appId,
                                                         @Query("path") String path,
                                                         @Query("posterId") long posterId);

    //获取H5二维码海报
    @POST("poster/h5/{uid}/code")
    Observable<BaseNordelinResponse<String>> getH5Poster(@Path("uid") long uid,
                                                       @Query("type") String type,
                                                       @Query("path") String path,
                                                       @Query("posterId") long posterId);

    /**
     * Unlike getH5Poster, it takes no uid path segment and no type, only the target path and
     * poster id.
     */
    @POST("poster/current/code")
    Observable<BaseNordelinResponse<String>> getCurH5Poster(@Query("path") String path,
                                                          @Query("posterId") long posterId);
}
