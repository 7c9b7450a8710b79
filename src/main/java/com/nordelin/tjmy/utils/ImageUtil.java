/*
 * Writes a bitmap to a file as JPEG at full quality and returns the file, or null when writing
 * fails.
 */
package com.nordelin.tjmy.utils;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * 图片保存
 */
public class ImageUtil {

    /**
     * 以 JPEG 保存到 directoryPath/filename，目录不存在时创建；失败返回 null
     */
    public static File saveImage(Bitmap bitmap, String directoryPath, String filename) {
        File dir = new File(directoryPath);
        if (!dir.exists())
            dir.mkdirs();
        File file = new File(dir, filename);
        try (OutputStream out = new FileOutputStream(file)) {
            // JPEG has no alpha channel, so transparent pixels are not kept in the saved file.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            return file;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
