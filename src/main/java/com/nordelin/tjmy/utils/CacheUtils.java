/*
 * Builds path strings for the app's cache subfolders (music cache, music extraction, downloads,
 * pictures). Each method picks its base directory the same way: app-specific external storage if
 * it is mounted or not removable, otherwise the internal cache directory. Only the path is
 * returned, so callers must create the folder themselves. AppUpdateUtils uses getDownloadDirPath
 * to name its APK files.
 */
package com.nordelin.tjmy.utils;

import android.content.Context;
import android.os.Build;
import android.os.Environment;

import com.nordelin.tjmy.SealsApplication;

import java.io.File;

/**
 * 缓存工具类
 */
public class CacheUtils {

    /**
     * 获取音频缓存目录路径
     * @return 路径
     */
    public static String getMusicCacheDirPath() {
        Context context = SealsApplication.getInstance().getApplicationContext();
        File cacheDir = null;
        // External storage is used when it is mounted, or when it is built in rather than
        // removable.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                || !Environment.isExternalStorageRemovable()) {
            // On Android 10 and later, the typed external files directory is used; earlier
            // versions use the external cache directory.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                cacheDir = context.getExternalFilesDir(Environment.DIRECTORY_MUSIC);
            } else {
                cacheDir = context.getExternalCacheDir();
            }
        }
        // The external getters return null when storage is unavailable, so the internal cache
        // directory is the fallback.
        if (cacheDir == null) {
            cacheDir = context.getCacheDir();
        }
        // For example, an external cache directory of /x/cache gives /x/cache/music_cache.
        return cacheDir.getPath() + File.separator + "music_cache";
    }

    /**
     * 获取音频解压缓存目录路径
     * @return 路径
     */
    public static String getMusicExtractDirPath() {
        Context context = SealsApplication.getInstance().getApplicationContext();
        File cacheDir = null;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                || !Environment.isExternalStorageRemovable()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // Same base directory as getMusicCacheDirPath, so both folders sit side by side
                // and differ only in the last segment.
                cacheDir = context.getExternalFilesDir(Environment.DIRECTORY_MUSIC);
            } else {
                cacheDir = context.getExternalCacheDir();
            }
        }
        if (cacheDir == null) {
            cacheDir = context.getCacheDir();
        }
        return cacheDir.getPath() + File.separator + "music_extract";
    }

    /**
     * 获取文件下载缓存目录路径
     * @return 路径
     */
    public static String getDownloadDirPath() {
        Context context = SealsApplication.getInstance().getApplicationContext();
        File cacheDir = null;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                || !Environment.isExternalStorageRemovable()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // Downloads use the Downloads-typed directory on Android 10 and later, in the same
                // fallback pattern as the other methods.
                cacheDir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
            } else {
                cacheDir = context.getExternalCacheDir();
            }
        }
        if (cacheDir == null) {
            cacheDir = context.getCacheDir();
        }
        return cacheDir.getPath() + File.separator + "download";
    }

    /**
     * 获取图片下载缓存目录路径
     * @return 路径
     */
    public static String getPictureDirPath() {
        Context context = SealsApplication.getInstance().getApplicationContext();
        File cacheDir = null;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                || !Environment.isExternalStorageRemovable()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // Pictures use the Pictures-typed directory on Android 10 and later, and otherwise
                // the same rules as above.
                cacheDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            } else {
                cacheDir = context.getExternalCacheDir();
            }
        }
        if (cacheDir == null) {
            cacheDir = context.getCacheDir();
        }
        return cacheDir.getPath() + File.separator + "pictures";
    }
}
