/*
 * Draws five stars side by side and keeps a score from 0 to 4 that marks the last filled star, so
 * score 0 fills one star and the default 4 fills all five. While the view is enabled, a touch
 * picks the star under the finger and the listener is told of each change; setCurrentScore only
 * clamps and redraws, without notifying. The star size is set from 28dp at construction.
 * onMeasure, onTouchEvent and onDraw all use the same star-plus-gap step, so touch areas line up
 * with the drawn stars.
 */
package com.nordelin.tjmy.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * 五星评分：分数为 0~4（第几颗星，0 起），点按或滑动选择；禁用后只显示。
 */
public class ScoreBar extends View {
    public static final String[] SCORE_DESC = {"非常差", "差", "一般", "好", "非常好"};
    private static final int STAR_COUNT = 5;

    public interface OnScoreChangedListener {
        void onScoreChanged(int score);
    }

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mStar = new Path();
    private final int mStarSize;
    private final int mGap;
    private int mCurrentScore = STAR_COUNT - 1;
    private OnScoreChangedListener mListener;

    public ScoreBar(Context context) {
        this(context, null);
    }

    public ScoreBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mStarSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 28, getResources().getDisplayMetrics());
        // The gap is a third of the star size by integer division; at density 3 the star is 84px
        // and the gap 28px.
        mGap = mStarSize / 3;
    }

    public int getCurrentScore() {
        return mCurrentScore;
    }

    public void setCurrentScore(int score) {
        mCurrentScore = Math.max(0, Math.min(score, STAR_COUNT - 1));
        invalidate();
    }

    public void setOnScoreChangedListener(OnScoreChangedListener listener) {
        mListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With 84px stars and 28px gaps, the content is 5*84 + 4*28 = 532px wide before padding.
        int width = STAR_COUNT * mStarSize + (STAR_COUNT - 1) * mGap + getPaddingLeft() + getPaddingRight();
        int height = mStarSize + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled())
            return false;
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP) {
            // Each star owns one step of star plus gap; with 84px + 28px, x = 200 past the left
            // padding gives 200 / 112 = 1.78, truncated to score 1. Touches beyond either end are
            // clamped to 0 or 4 below.
            int score = (int) ((event.getX() - getPaddingLeft()) / (mStarSize + mGap));
            score = Math.max(0, Math.min(score, STAR_COUNT - 1));
            if (score != mCurrentScore) {
                mCurrentScore = score;
                invalidate();
                if (mListener != null)
                    mListener.onScoreChanged(score);
            }
            // Consuming DOWN keeps MOVE and UP coming to this view, so dragging keeps updating the
            // score.
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float r = mStarSize / 2f;
        for (int i = 0; i < STAR_COUNT; i++) {
            float cx = getPaddingLeft() + i * (mStarSize + mGap) + r;
            float cy = getPaddingTop() + r;
            mStar.reset();
            // Ten vertices alternate between the outer radius and 0.45 of it, 36 degrees apart,
            // starting straight up at -90 degrees.
            for (int k = 0; k < 10; k++) {
                double angle = Math.PI / 5 * k - Math.PI / 2;
                float radius = k % 2 == 0 ? r : r * 0.45f;
                float x = cx + (float) (radius * Math.cos(angle));
                float y = cy + (float) (radius * Math.sin(angle));
                if (k == 0)
                    mStar.moveTo(x, y);
                else
                    mStar.lineTo(x, y);
            }
            mStar.close();
            mPaint.setColor(i <= mCurrentScore ? Color.parseColor("#FFFF7551") : Color.parseColor("#FFDDDDDD"));
            canvas.drawPath(mStar, mPaint);
        }
    }
}
