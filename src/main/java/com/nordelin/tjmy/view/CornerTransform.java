/*
 * Glide bitmap transformation that scales the source to cover the target size, centers it, and
 * paints it through a shader into a rounded rectangle. Corners flagged by setExceptCorner are
 * repainted as squares with the same shader, which restores the image there. getId folds the
 * radius and the four flags into the cache key.
 */
package com.nordelin.tjmy.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * Glide 圆角变换：按目标尺寸居中裁剪后画圆角，setExceptCorner 指定的角保持直角。
 */
public class CornerTransform extends BitmapTransformation {
    private final float radius;
    private boolean exceptLeftTop, exceptRightTop, exceptLeftBottom, exceptRightBottom;

    public CornerTransform(Context context, float radius) {
        super(Glide.get(context).getBitmapPool());
        this.radius = radius;
    }

    /**
     * 为 true 的角不画圆角
     */
    public void setExceptCorner(boolean leftTop, boolean rightTop, boolean leftBottom, boolean rightBottom) {
        this.exceptLeftTop = leftTop;
        this.exceptRightTop = rightTop;
        this.exceptLeftBottom = leftBottom;
        this.exceptRightBottom = rightBottom;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // A non-positive target size, as with an original-size request, falls back to the source
        // bitmap's size.
        int width = outWidth > 0 ? outWidth : toTransform.getWidth();
        int height = outHeight > 0 ? outHeight : toTransform.getHeight();
        // Reuses a pooled bitmap of the exact size when one is available, otherwise allocates one.
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        if (result == null)
            result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

        // 居中裁剪
        float scale = Math.max((float) width / toTransform.getWidth(), (float) height / toTransform.getHeight());
        // Scale by the larger ratio so the image covers both dimensions, then center the overflow.
        // Example: a 100x50 source drawn into 200x200 gives scale max(2, 4) = 4, a 400x200 image,
        // and a translation of (-100, 0).
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        matrix.postTranslate((width - toTransform.getWidth() * scale) / 2f, (height - toTransform.getHeight() * scale) / 2f);
        // CLAMP repeats edge pixels wherever the scaled image falls short of an edge.
        BitmapShader shader = new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        shader.setLocalMatrix(matrix);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(shader);
        Canvas canvas = new Canvas(result);
        canvas.drawRoundRect(new RectF(0, 0, width, height), radius, radius, paint);
        // 直角的角用方块盖住圆角
        if (exceptLeftTop)
            canvas.drawRect(0, 0, radius, radius, paint);
        if (exceptRightTop)
            canvas.drawRect(width - radius, 0, width, radius, paint);
        if (exceptLeftBottom)
            canvas.drawRect(0, height - radius, radius, height, paint);
        if (exceptRightBottom)
            canvas.drawRect(width - radius, height - radius, width, height, paint);
        return result;
    }

    @Override
    public String getId() {
        // The flags and radius are part of the id so that Glide does not serve a cached result
        // made with other corner settings.
        return "CornerTransform" + radius + exceptLeftTop + exceptRightTop + exceptLeftBottom + exceptRightBottom;
    }
}
