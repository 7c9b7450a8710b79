/*
 * Retrofit endpoints for works authorization: one lists the models that can be authorized and
 * filters them by a query string, and the other authorizes chosen works for a set of phone numbers
 * or codes.
 */
package com.nordelin.tjmy.api;

import com.nordelin.tjmy.base.BaseNordelinResponse;
import com.nordelin.tjmy.bean.callback.PCAuthResultBean;
import com.nordelin.tjmy.bean.callback.SliceModelBean;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface SliceApi {
    /**
     * Retrofit expands each array into repeated query parameters. Example: uids {1, 2} send
     * worksUids=1&worksUids=2.
     */
    @POST("c/authorizeWorks")
    Observable<BaseNordelinResponse<List<PCAuthResultBean>>> authorizeWorks(@Query("worksUids") long[] worksUids,
                                                                           @Query("phoneOrCodes") String[] phoneOrCodes);

    /**
     * A null q is left out of the URL by Retrofit, so the request then goes without a filter.
     */
    @GET("c/canAuthorizeWorksList")
    Observable<BaseNordelinResponse<List<SliceModelBean>>> getCanAuthorizeModels(@Query("q") String q);
}
