/*
 * Maps a URL to a file in the app cache's audio-cache directory, and lets AudioPlayer play that
 * file instead of the network address once the file exists and is non-empty; clearCache deletes
 * the files in that directory.
 */
package com.nordelin.tjmy.utils.mediaplay;

import com.nordelin.tjmy.SealsApplication;

import java.io.File;

/**
 * 试听音乐的本地缓存：已下载到缓存目录的音乐按本地文件播放，clearCache 清空缓存目录
 */
public class HttpProxyCacheUtil {
    private static final String CACHE_DIR = "audio-cache";

    private HttpProxyCacheUtil() {
    }

    public static File getCacheDir() {
        return new File(SealsApplication.getInstance().getCacheDir(), CACHE_DIR);
    }

    /**
     * url 对应的缓存文件（文件名取 url 的哈希），不论是否已存在
     */
    public static File getCacheFile(String url) {
        // Example: for the URL "abc", hashCode is 96354, so the file name is 17862.
        return new File(getCacheDir(), Integer.toHexString(url.hashCode()));
    }

    /**
     * 已缓存时返回本地文件路径，否则返回原地址
     */
    public static String getProxyUrl(String url) {
        if (url == null) return null;
        File file = getCacheFile(url);
        return file.exists() && file.length() > 0 ? file.getAbsolutePath() : url;
    }

    public static void clearCache() {
        File[] files = getCacheDir().listFiles();
        if (files != null) {
            for (File file : files)
                file.delete();
        }
    }
}
