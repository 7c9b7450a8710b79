/*
 * Returns the path of the app's private cache directory with a trailing separator, preferring
 * external storage when it is mounted and available.
 */
package com.nordelin.tjmy.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * SD卡路径帮助类
 */
public class SDCardHelper {

    /**
     * 应用私有缓存目录（有外部存储时用外部存储），以 "/" 结尾
     */
    public static String getSDCardPrivateCacheDir(Context context) {
        File dir = null;
        // getExternalCacheDir can still return null, so internal storage is also used as a
        // fallback.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            dir = context.getExternalCacheDir();
        }
        if (dir == null) {
            dir = context.getCacheDir();
        }
        return dir.getAbsolutePath() + File.separator;
    }
}
