/*
 * Measures and clears the Glide image cache through one shared instance. The memory and disk clear
 * methods check the calling thread and do nothing on the wrong one, so memory must be cleared on
 * the main thread and disk off it. getCacheSize walks the photo cache directory recursively and
 * formats the total.
 */
package com.nordelin.tjmy.cache;

import android.content.Context;
import android.os.Looper;

import com.bumptech.glide.Glide;

import java.io.File;
import java.math.BigDecimal;

/**
 * Glide图片缓存工具类：计算、清除内存与磁盘缓存
 */
public class GlideCacheUtil {
    private static final GlideCacheUtil INSTANCE = new GlideCacheUtil();

    public static GlideCacheUtil getInstance() {
        return INSTANCE;
    }

    private GlideCacheUtil() {
    }

    /**
     * 清除内存缓存，只能在主线程调用
     */
    public void clearImageMemoryCache(Context context) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Glide.get(context).clearMemory();
        }
    }

    /**
     * 清除磁盘缓存，Glide要求在子线程调用
     */
    public void clearImageDiskCache(Context context) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            Glide.get(context).clearDiskCache();
        }
    }

    /**
     * 清除磁盘缓存并删除缓存目录下的所有文件
     */
    public void clearImageAllDiskCache(Context context) {
        // On the main thread the Glide disk clear is skipped, but the files below are still
        // deleted directly.
        clearImageDiskCache(context);
        File dir = Glide.getPhotoCacheDir(context);
        if (dir != null) deleteContents(dir);
    }

    /**
     * 磁盘缓存大小，如 "1.25MB"
     */
    public String getCacheSize(Context context) {
        File dir = Glide.getPhotoCacheDir(context);
        return formatSize(dir == null ? 0 : getFolderSize(dir));
    }

    private long getFolderSize(File file) {
        if (file.isFile()) return file.length();
        long size = 0;
        File[] files = file.listFiles();
        if (files != null) {
            for (File f : files) size += getFolderSize(f);
        }
        return size;
    }

    /**
     * Deletes children depth-first so each subdirectory is empty before its own delete. The top
     * directory itself is kept.
     */
    private void deleteContents(File dir) {
        File[] files = dir.listFiles();
        if (files == null) return;
        for (File f : files) {
            if (f.isDirectory()) deleteContents(f);
            f.delete();
        }
    }

    /**
     * 字节数格式化为 B、KB、MB、GB
     */
    public static String formatSize(long size) {
        if (size < 1024) return size + "B";
        String[] units = {"KB", "MB", "GB"};
        double value = size;
        int unit = -1;
        // For example, 1536 bytes divides once to 1.5 at index 0, giving "1.50KB". Division stops
        // at GB, so 2048 GB gives "2048.00GB".
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        return new BigDecimal(value).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + units[unit];
    }
}
