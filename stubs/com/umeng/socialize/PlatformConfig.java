/*
 * Stand-in for Umeng share's PlatformConfig (com.umeng.socialize, not served): keeps the platform
 * keys and file providers the app registers.
 */
package com.umeng.socialize;

import java.util.HashMap;
import java.util.Map;

/**
 * Stores each value as a string under a fixed key in one static map, and a repeat call overwrites
 * the earlier values.
 */
public final class PlatformConfig {

    static final Map<String, String> SETTINGS = new HashMap<>();

    private PlatformConfig() {
    }

    public static void setWeixin(String appId, String appSecret) {
        SETTINGS.put("weixin.id", appId);
        SETTINGS.put("weixin.secret", appSecret);
    }

    public static void setWXFileProvider(String authority) {
        SETTINGS.put("weixin.provider", authority);
    }

    public static void setQQZone(String appId, String appKey) {
        SETTINGS.put("qq.id", appId);
        SETTINGS.put("qq.key", appKey);
    }

    public static void setQQFileProvider(String authority) {
        SETTINGS.put("qq.provider", authority);
    }

    public static void setSinaWeibo(String appKey, String appSecret, String redirectUrl) {
        SETTINGS.put("sina.key", appKey);
        SETTINGS.put("sina.secret", appSecret);
        SETTINGS.put("sina.redirect", redirectUrl);
    }

    public static void setSinaFileProvider(String authority) {
        SETTINGS.put("sina.provider", authority);
    }
}
