/*
 * A FrameLayout whose current drawing, children included, can be captured into a new ARGB_8888
 * bitmap of its laid-out size. createBitmap must run after layout, since a zero width or height
 * makes Bitmap.createBitmap throw IllegalArgumentException.
 */
package com.nordelin.tjmy.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 图片生成前最后一层的布局
 */

public class PictureGenerateLayout extends FrameLayout {
    private static final String TAG = PictureGenerateLayout.class.getName();

    public PictureGenerateLayout(@NonNull Context context) {
        this(context, null);
    }

    public PictureGenerateLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PictureGenerateLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 给定布局生成Bitmap
     *
     * @return Bitmap
     */
    public Bitmap createBitmap() {
        // Four bytes per pixel: a 1080 by 1920 layout yields about 8.3 MB, and the caller owns the
        // returned bitmap.
        Bitmap bitmap =
            Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        //将layout的显示内容画到canvas中
        draw(canvas);
        return bitmap;
    }
}
