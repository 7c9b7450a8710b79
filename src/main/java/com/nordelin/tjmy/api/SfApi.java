/*
 * Single form-encoded POST endpoint. It sends a partner id, a request id, a service code, a
 * timestamp, a message digest and message data, and returns an Observable of BaseSfResponse.
 */
package com.nordelin.tjmy.api;

import com.nordelin.tjmy.base.BaseSfResponse;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface SfApi {
    /**
     * With encoded set to true, Retrofit sends every field value as given without URL-encoding it,
     * so callers must pass values that are already form-encoded. An unencoded '&' in msgData would
     * split the body into extra fields.
     */
    @FormUrlEncoded
    @POST("std/service")
    Observable<BaseSfResponse> callService(@Field(value = "partnerID", encoded = true) String partnerId,
                                           @Field(value = "requestID", encoded = true) String requestId,
                                           @Field(value = "serviceCode", encoded = true) String serviceCode,
                                           @Field(value = "timestamp", encoded = true) String timeStamp,
                                           @Field(value = "msgDigest", encoded = true) String msgDigest,
                                           @Field(value = "msgData", encoded = true) String msgData);
}
