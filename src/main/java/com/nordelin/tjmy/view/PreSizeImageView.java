/*
 * An image view that keeps the aspect ratio given to setPreSize when exactly one measure spec is
 * EXACTLY, deriving the other side from it. setPreSize only stores the two values; they apply at
 * the next measure. If either preset is zero, or both or neither spec is exact, measuring falls
 * back to the normal image view rules.
 */
package com.nordelin.tjmy.view;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * 预设长宽比例：从而自适应长宽
 * 需要先调用setPreSize预设宽高像素值。
 */
public class PreSizeImageView extends AppCompatImageView {

    private int preSizeWidth;   //预设宽度像素值
    private int preSizeHeight;  //预设高度像素值

    public PreSizeImageView(Context context) {
        super(context);
    }

    public PreSizeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PreSizeImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 当width固定，且height为wrap_content时，height等比例于width变化；反之亦然

        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        // True when width is exact and height is not, so height is derived from width;
        // shouldBeWidth is the reverse case.
        boolean shouldBeSquare = widthSpecMode == MeasureSpec.EXACTLY &&
            heightSpecMode != MeasureSpec.EXACTLY;

        boolean shouldBeWidth = heightSpecMode == MeasureSpec.EXACTLY &&
            widthSpecMode != MeasureSpec.EXACTLY;

        //预设像素未设置、或长宽两者都是fix 或都是wrap
        if (preSizeWidth == 0 || preSizeHeight == 0 ||
            !(shouldBeSquare || shouldBeWidth)) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }

        int paddingLeft = getPaddingLeft();
        int paddingRight = getPaddingRight();
        int paddingTop = getPaddingTop();
        int paddingBottom = getPaddingBottom();

        // Example: preset 400 by 300 gives 1.333.
        float aspectRatio = preSizeWidth / (float) preSizeHeight; //宽的比例系数

        if (shouldBeSquare) {
            //wid等比变高
            int curWidth = Math.max(preSizeWidth + paddingLeft + paddingRight, getSuggestedMinimumWidth());
            // Width mode is EXACTLY on this branch, so the result is the spec width itself; with
            // preset 400 by 300, no padding and an exact 800, height becomes 800 / 1.333 = 600.
            curWidth = resolveSizeAndState(curWidth, widthMeasureSpec, 0);
            // The cast truncates, so a fractional height such as 599.9 becomes 599.
            int curHeight = (int) ((curWidth - paddingLeft - paddingRight) / aspectRatio) + paddingTop + paddingBottom;

            setMeasuredDimension(curWidth, curHeight);
        } else {
            int heightSize = Math.max(preSizeHeight + paddingTop + paddingBottom, getSuggestedMinimumHeight());
            // Height mode is EXACTLY here, so this is the spec height; with an exact 150 and
            // preset 400 by 300, width becomes 150 * 1.333 = 200.
            heightSize = resolveSizeAndState(heightSize, heightMeasureSpec, 0);

            int width = (int) ((heightSize - paddingTop - paddingBottom) * aspectRatio) + paddingLeft + paddingRight;
            setMeasuredDimension(width, heightSize);
        }
    }

    /**
     * 预置长宽 绝对像素
     *
     * @param width 宽度
     * @param height 高度
     */
    public void setPreSize(int width, int height) {
        // Values are absolute pixels; only their ratio is used, plus the padded preset as a
        // minimum before spec resolution.
        preSizeWidth = width;
        preSizeHeight = height;
    }

}
