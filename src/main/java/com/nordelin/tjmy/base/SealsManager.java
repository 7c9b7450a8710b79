/*
 * Builds and caches a single SealsApi for the old backend on top of OkHttp and Retrofit, and also
 * holds plain string constants for third-party platform app identifiers. The cached instance is
 * tied to the base URL it was built with. getSealsApi reads the current URL from BaseClient on
 * every call and rebuilds when it differs, so callers should fetch the API through it each time
 * rather than keep their own reference.
 */
package com.nordelin.tjmy.base;

import com.nordelin.tjmy.SealsApplication;
import com.nordelin.tjmy.api.SealsApi;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 旧后台的 Retrofit 客户端与第三方平台的应用标识。地址取自设置 "nordelin.api.base"，登录后请求头带 "token"。
 */
public class SealsManager {
    // 第三方平台的应用标识（本机运行时由各平台的替身使用）
    public static final String WX_KEY = "wx_app_id";
    public static final String WX_SECRET = "wx_app_secret";
    public static final String UMEN_KEY = "umeng_app_key";
    public static final String QQ_KEY = "qq_app_id";
    public static final String QQ_SECRET = "qq_app_key";
    public static final String WEIBO_KEY = "weibo_app_key";
    public static final String WEIBO_SECRET = "weibo_app_secret";
    public static final String JD_KEY = "jd_app_key";
    public static final String JD_SECRET = "jd_app_secret";

    /**
     * The URL the cached sSealsApi was built with; it is null until the first successful build.
     */
    private static String sBaseUrl;
    private static SealsApi sSealsApi;

    /**
     * 设置改变（后台换了地址）时重建
     */
    public static synchronized SealsApi getSealsApi() {
        // The whole check-and-build runs under the class lock, so two threads cannot build twice
        // or see the two static fields out of step.
        String baseUrl = BaseClient.getBaseUrl();
        // For example, after the backend address is switched the URLs no longer match and a new
        // client is built, while repeated calls with an unchanged address return the cached
        // instance.
        if (sSealsApi == null || !baseUrl.equals(sBaseUrl)) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .addInterceptor(chain -> {
                        Request.Builder builder = chain.request().newBuilder();
                        // The token is read per request rather than at build time, so logging in
                        // or out takes effect without a rebuild; a null or empty token sends no
                        // header.
                        String token = SealsApplication.TOKEN;
                        if (token != null && !token.isEmpty())
                            builder.header("token", token);
                        return chain.proceed(builder.build());
                    })
                    .build();
            sSealsApi = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build()
                    .create(SealsApi.class);
            // This is set only after create returns, so if building fails (Retrofit rejects a base
            // URL without a trailing slash) the next call tries again.
            sBaseUrl = baseUrl;
        }
        return sSealsApi;
    }
}
