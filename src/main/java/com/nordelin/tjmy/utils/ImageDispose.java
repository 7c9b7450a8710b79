/*
 * Converts between Drawable, Bitmap and byte arrays: a Drawable is reused or drawn into a new
 * ARGB_8888 bitmap, a bitmap is encoded to PNG bytes, and bytes are decoded back into a bitmap.
 */
package com.nordelin.tjmy.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.io.ByteArrayOutputStream;

/**
 * Drawable、Bitmap 与字节数组之间的转换
 */
public class ImageDispose {

    public static Bitmap drawableToBitmap(Drawable drawable) {
        // A BitmapDrawable already holds its pixels, so that same bitmap object is returned and is
        // shared with the drawable.
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null)
            return ((BitmapDrawable) drawable).getBitmap();
        // Drawables with no intrinsic size report -1, and createBitmap rejects sides below 1, so
        // each side is raised to at least 1; a ColorDrawable becomes a 1x1 bitmap.
        int width = Math.max(drawable.getIntrinsicWidth(), 1);
        int height = Math.max(drawable.getIntrinsicHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * PNG 编码的字节
     */
    public static byte[] bitmap2Bytes(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /**
     * 字节为空时返回 null
     */
    public static Bitmap bytesBitmap(byte[] bytes) {
        if (bytes == null || bytes.length == 0)
            return null;
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }
}
