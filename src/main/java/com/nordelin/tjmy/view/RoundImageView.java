/*
 * Shows the image drawable cropped to a circle. Each draw renders into an offscreen bitmap the
 * size of the content area, paints a filled circle, and draws the drawable's bitmap with SRC_IN so
 * only pixels inside the circle remain. The result is then copied inside the padding.
 */
package com.nordelin.tjmy.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

public class RoundImageView extends AppCompatImageView {

    private Bitmap img;

    public RoundImageView(Context context) {
        super(context);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    /**
     * Replaces ImageView drawing entirely, since super.onDraw is not called.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        createBuffer();
        if (img != null) {
            canvas.drawBitmap(img, getPaddingLeft(), getPaddingTop(), null);
        }
    }


    private final void createBuffer() {
        int width = getWidth();
        int height = getHeight();
        int uWidth = width - getPaddingLeft() - getPaddingRight();
        int uHeight = height - getPaddingBottom() - getPaddingTop();
        // The smaller content side; shifted right by one below, it becomes the circle radius, so
        // 120×80 content gives a circle at (60, 40) with radius 40.
        int uhalfWH = Math.min(uWidth, uHeight);
        if (uWidth <= 0 || uHeight <= 0) {
            img = null;
            return;
        }

        int bufferwidth = 0;
        int bufferheight = 0;

        // With no buffer yet the sizes stay 0, so a new bitmap is made; a buffer of the same size
        // is reused after clearing it to transparent.
        if (img != null) {
            bufferwidth = img.getWidth();
            bufferheight = img.getHeight();
        }

        if (uWidth == bufferwidth && uHeight == bufferheight) {
            if (uWidth != 0 && uHeight != 0)
                img.eraseColor(0x00000000);
            else
                return;
        } else
            img = Bitmap.createBitmap(uWidth, uHeight, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(img);

        Paint bitmapPaint = new Paint();
        bitmapPaint.setAntiAlias(true);
        bitmapPaint.setFilterBitmap(true);
        bitmapPaint.setDither(true);
        bitmapPaint.setColor(0xFFFFFFFF);
        canvas.drawCircle(uWidth >> 1, uHeight >> 1, uhalfWH >> 1,
                bitmapPaint);

        bitmapPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

        if (getDrawable() != null) {
            // The drawable must be a BitmapDrawable. The image matrix keeps the scale type and
            // applies in content coordinates because the buffer starts at the padding.
            canvas.drawBitmap(((BitmapDrawable) getDrawable()).getBitmap(), getImageMatrix(), bitmapPaint);
        }
    }


}
