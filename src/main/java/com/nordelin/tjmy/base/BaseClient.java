/*
 * Builds one Retrofit instance for the new backend and hands out its two API interfaces, creating
 * each lazily. The base URL is re-read from a system property on every call. When it changes, the
 * client is rebuilt and both cached interfaces are dropped so they are recreated against it. An
 * interceptor adds the login token header to each request.
 */
package com.nordelin.tjmy.base;

import com.nordelin.tjmy.SealsApplication;
import com.nordelin.tjmy.api.NordelinApi;
import com.nordelin.tjmy.api.NordelinApi2;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 新后台的 Retrofit 客户端。地址取自设置 "nordelin.api.base"，登录后每个请求都带上新后台的令牌。
 */
public class BaseClient {
    /**
     * 后台地址的设置名
     */
    public static final String BASE_URL_PROPERTY = "nordelin.api.base";

    private static String sBaseUrl;
    private static Retrofit sRetrofit;
    private static NordelinApi sNordelinApi;
    private static NordelinApi2 sNordelinApi2;

    public static String getBaseUrl() {
        // Falls back to a localhost address; Retrofit requires the base URL to end with a slash.
        return System.getProperty(BASE_URL_PROPERTY, "http://localhost/");
    }

    /**
     * 设置改变（后台换了地址）时重建 Retrofit 与各接口
     */
    private static synchronized Retrofit getRetrofit() {
        String baseUrl = getBaseUrl();
        if (sRetrofit == null || !baseUrl.equals(sBaseUrl)) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS)
                    .addInterceptor(chain -> {
                        Request.Builder builder = chain.request().newBuilder();
                        // The token is looked up per request, so logging in or out takes effect
                        // without a rebuild; the application field wins, and the stored token is
                        // the fallback.
                        String token = SealsApplication.NORDELIN_TOKEN;
                        if (token == null || token.isEmpty())
                            token = NordelinLoginManager.getInstance().getToken();
                        // Without a token the request goes out with no token header at all.
                        if (token != null && !token.isEmpty())
                            builder.header(NordelinApi.NORDELIN_TOKEN_HEADER, token);
                        return chain.proceed(builder.build());
                    })
                    .build();
            sRetrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build();
            sBaseUrl = baseUrl;
            // Cleared so the next getter creates the interface from the new Retrofit instead of
            // keeping one bound to the old URL.
            sNordelinApi = null;
            sNordelinApi2 = null;
        }
        return sRetrofit;
    }

    public static synchronized NordelinApi getNordelinApi() {
        Retrofit retrofit = getRetrofit();
        if (sNordelinApi == null)
            sNordelinApi = retrofit.create(NordelinApi.class);
        return sNordelinApi;
    }

    public static synchronized NordelinApi2 getNordelinApi2() {
        Retrofit retrofit = getRetrofit();
        if (sNordelinApi2 == null)
            sNordelinApi2 = retrofit.create(NordelinApi2.class);
        return sNordelinApi2;
    }
}
