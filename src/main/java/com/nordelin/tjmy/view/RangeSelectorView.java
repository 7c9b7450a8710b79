/*
 * Draws a horizontal slider with one or two drag handles over an integer range from a minimum to a
 * maximum in fixed steps, and reports the chosen values to a listener. onMeasure turns the view
 * size into bar geometry and a pixel width per step. onDraw paints the bar in three segments and
 * records each handle's hit region, and onTouchEvent uses those regions to pick a handle and move
 * it by pixel deltas. After each move the pixel offset is turned back into a value. Changes reach
 * the listener through a Handler message rather than a direct call.
 */
package com.nordelin.tjmy.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Region;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.nordelin.tjmy.R;

/**
 * </p>
 * 自定义View， 左右滑动的滑杆 用于设置某个区间或者某个值。
 * 可自定义的参数有：
 * <ul>
 * <li>滑动杆颜色</li>
 * <li>滑动点图标</li>
 * <li>最小值</li>
 * <li>最大值</li>
 * <li>精度</li>
 * <li>是否为单一指针</li>
 * </ul>
 */
public class RangeSelectorView extends View {
    private final static int TAB_NONE = 0;
    private final static int TAB_LEFT = 1;
    private final static int TAB_RIGHT = 2;

    private Context mContext;
    private Paint mInsidePaint = new Paint(), mOutsidePaint = new Paint();
    private Drawable mTabDrawable;
    /**
     * Hit areas for touch, refreshed on each draw; the left one stays empty in single mode because
     * it is only set when the left handle is drawn.
     */
    private Region mLeftTabRegion = new Region(), mRightTabRegion = new Region();
    private Rect mTempRect = new Rect();
    private int mDownX;
    private int mSlidingBarStart, mSlidingBarEnd;
    private int mSlidingBarColor;
    private int mDrawableWidth, mDrawableHeight;
    /**
     * Pixel offsets of the handles from mSlidingBarStart; each drawable has its left edge at the
     * offset and is twice mSlidingBarStart wide, so the handle is centred on the bar point it
     * stands for.
     */
    private int mLeftTabOffset, mRightTabOffset;
    /**
     * Current values in range units; in single mode only the right value follows the handle and
     * the left stays at the minimum.
     */
    private int mCurLeftValue, mCurRightValue;
    /**
     * Pixels covered by one step of mInterval, so an offset is a step count times this value.
     */
    private float mSlidingBarInterval;
    private int mSlidingBarLength;
    private int mInterval;
    private int mMinValue, mMaxValue;
    private OnValueChangedListener mOnValueChangedListener;
    private Handler mHandler;
    private boolean mSingleMode;//是否只有一个滑动点而不是两个
    private int mMovingTab;//当前滑动的点
    private int mWidth, mHeight;//当前View的尺寸
    private int mSlidingBarPosY;
    private boolean mInited;

    public RangeSelectorView(Context context) {
        this(context, null);
    }


    public RangeSelectorView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RangeSelectorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        // Attributes are read by index into the styleable array, so each index must match that
        // attribute's position in the array.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RangeSelectorView);
        mSlidingBarColor = typedArray.getColor(4, Color.parseColor("#FFFD3A40"));
        mTabDrawable = typedArray.getDrawable(5);
        if (mTabDrawable == null) {
            // Falls back to a bundled handle icon when no drawable attribute is given.
            mTabDrawable = mContext.getDrawable(R.mipmap.icon_range_selector_tab);
        }
        mMinValue = typedArray.getInt(3, 0);
        mMaxValue = typedArray.getInt(2, 100);
        mInterval = typedArray.getInt(0, 1);
        mSingleMode = typedArray.getBoolean(1, false);
        typedArray.recycle();
        // Starts with the full range selected; onMeasure turns these values into handle offsets.
        mCurLeftValue = mMinValue;
        mCurRightValue = mMaxValue;

        // Created on the constructing thread, so listener calls are delivered on that thread's
        // looper.
        mHandler = new EventHandler();
        initPaint();
    }

    private void initPaint() {
        mInsidePaint.setStyle(Paint.Style.FILL);
        mInsidePaint.setStrokeWidth(1);
        mInsidePaint.setAntiAlias(true);
        mInsidePaint.setColor(mSlidingBarColor);

        mOutsidePaint.setStyle(Paint.Style.FILL);
        mOutsidePaint.setStrokeWidth(1);
        mOutsidePaint.setAntiAlias(true);
        mOutsidePaint.setColor(Color.parseColor("#FFD5D6DC"));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The bar is drawn in three pieces: outside paint before the left handle, the slider
        // colour between the handles, and outside paint after the right one. In single mode the
        // left offset is 0, so the first piece has no length.
        canvas.drawLine(mSlidingBarStart, mSlidingBarPosY, mSlidingBarStart + mLeftTabOffset, mSlidingBarPosY, mOutsidePaint);
        canvas.drawLine(mSlidingBarStart + mLeftTabOffset, mSlidingBarPosY, mSlidingBarStart + mRightTabOffset, mSlidingBarPosY, mInsidePaint);
        canvas.drawLine(mSlidingBarStart + mRightTabOffset, mSlidingBarPosY, mSlidingBarEnd, mSlidingBarPosY, mOutsidePaint);

        if (!mSingleMode) {
            // The handle rectangle is as tall as the drawable and vertically centred on the bar;
            // its bounds double as the touch region, so hit testing only works after the first
            // draw.
            mTempRect.set(mLeftTabOffset, mSlidingBarPosY - mDrawableHeight / 2, mLeftTabOffset + mDrawableWidth, mSlidingBarPosY + mDrawableHeight / 2);
            mTabDrawable.setBounds(mTempRect);
            mLeftTabRegion.set(mTempRect);
            mTabDrawable.draw(canvas);
        }

        // The right handle is drawn in both modes; in single mode it is the only handle.
        mTempRect.set(mRightTabOffset, mSlidingBarPosY - mDrawableHeight / 2, mRightTabOffset + mDrawableWidth, mSlidingBarPosY + mDrawableHeight / 2);
        mTabDrawable.setBounds(mTempRect);
        mRightTabRegion.set(mTempRect);
        mTabDrawable.draw(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        // Skips recomputing when the size is unchanged after the first pass; recomputing would
        // snap dragged offsets back to whole steps of the stored values.
        if (mInited && width == mWidth && height == mHeight) {
            return;
        }
        mWidth = width;
        mHeight = height;
        // The handle is a square as tall as the view, and the bar spans the width left over after
        // one handle width, so handles at either end stay fully inside the view.
        mDrawableWidth = mDrawableHeight = mHeight;
        mSlidingBarLength = mWidth - mDrawableWidth;
        if (mSlidingBarLength <= 0) {
            //如果当前View的宽度不大于高度，那么就将View宽度的4分之一当做drawable的宽高
            mDrawableWidth = mDrawableHeight = mWidth / 4;
            mSlidingBarLength = mWidth - mDrawableWidth;
        }
        // Bar thickness scales with the handle size: a 50 px handle gives a 5 px stroke.
        mInsidePaint.setStrokeWidth(mDrawableHeight / 10f);
        mOutsidePaint.setStrokeWidth(mDrawableHeight / 10f);

        // Example: width 500 and height 50 give a 50 px handle, a bar from x=25 to x=475 at y=25,
        // and a length of 450.
        mSlidingBarStart = mDrawableWidth / 2;
        mSlidingBarEnd = mWidth - mSlidingBarStart;
        mSlidingBarPosY = mDrawableHeight / 2;
        // Pixels per step: with length 450, min 0, max 100 and interval 1 this is 4.5, so value 40
        // sits at offset 180.
        mSlidingBarInterval = mSlidingBarLength * 1f * mInterval / (mMaxValue - mMinValue);
        // (value - min) / interval is integer division, so a value between steps is floored to the
        // step below before scaling; with interval 5, value 42 is placed at 8 steps.
        mLeftTabOffset = (int) ((mCurLeftValue - mMinValue) / mInterval * mSlidingBarInterval);
        mRightTabOffset = (int) ((mCurRightValue - mMinValue) / mInterval * mSlidingBarInterval);
        mInited = true;
        Log.d("RangeSelectorView", "init done");
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // mDownX holds the last seen x; it is reset on every move, so each MOVE applies
                // only the delta since the previous event.
                mDownX = (int) event.getX();
                int downY = (int) event.getY();
                boolean left = mLeftTabRegion.contains(mDownX, downY);
                boolean right = mRightTabRegion.contains(mDownX, downY);
                if (left && right) {
                    // When the handles overlap, the one that can move apart is picked. A left
                    // handle at the minimum can only go right into the other, so the right one is
                    // taken; a right handle at the maximum hands the drag to the left one.
                    if (mCurLeftValue == mMinValue) {
                        mMovingTab = TAB_RIGHT;
                    } else if (mCurRightValue == mMaxValue) {
                        mMovingTab = TAB_LEFT;
                    } else {
                        //两个相交时默认是右边
                        mMovingTab = TAB_RIGHT;
                    }
                } else if (left) {
                    mMovingTab = TAB_LEFT;
                } else if (right) {
                    mMovingTab = TAB_RIGHT;
                } else {
                    // A touch outside both handles still consumes the gesture but moves nothing.
                    mMovingTab = TAB_NONE;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                int offset = (int) (event.getX() - mDownX);
                switch (mMovingTab) {
                    case TAB_LEFT:
                        mLeftTabOffset += offset;
                        // Clamps apply only in the direction of motion: moving left, the handle
                        // stops at 0; moving right, it stops one step short of the right handle.
                        // With the right handle at 180 and 4.5 px steps, the left is capped at 176
                        // because the step is cast to int.
                        if (offset < 0 && mLeftTabOffset < 0) {
                            mLeftTabOffset = 0;
                        } else if (offset > 0 && mLeftTabOffset > mRightTabOffset - mSlidingBarInterval) {
                            mLeftTabOffset = mRightTabOffset - (int) mSlidingBarInterval;
                        }
                        // Redraws first, then converts the new offset to a value; the listener
                        // only hears of it if the value changed.
                        invalidate();
                        mDownX = (int) event.getX();
                        notifyLeftTabMoved();
                        break;
                    case TAB_RIGHT:
                        mRightTabOffset += offset;
                        // The right tab is kept within [left offset + one step, bar length]; the
                        // single tab goes down to the start, so the minimum can be chosen.
                        if (offset > 0 && mRightTabOffset > mSlidingBarLength) {
                            mRightTabOffset = mSlidingBarLength;
                        } else if (offset < 0 && mRightTabOffset < mLeftTabOffset + (mSingleMode ? 0 : mSlidingBarInterval)) {
                            mRightTabOffset = mLeftTabOffset + (mSingleMode ? 0 : (int) mSlidingBarInterval);
                        }
                        invalidate();
                        mDownX = (int) event.getX();
                        notifyRightTabMoved();
                        break;
                    default:
                        invalidate();
                        mDownX = (int) event.getX();
                        break;
                }
                break;
            case MotionEvent.ACTION_UP:
                // Clearing the handle makes any later MOVE without a new DOWN move nothing.
                mMovingTab = TAB_NONE;
                break;
        }
        // Always consumes the event, because otherwise the view would not receive the MOVE and UP
        // events that follow a DOWN.
        return true;
    }

    /**
     * 当左侧按钮移动时，通知变化
     */
    private void notifyLeftTabMoved() {
        // The value is the number of whole steps under the offset times the interval, plus the
        // minimum. With 4.5 px steps, offset 176 gives 39 steps, which is value 39 for interval 1
        // and min 0. Only a change of value sends a message, so dragging within one step sends
        // nothing.
        int curLeftValue = (int) (mLeftTabOffset / mSlidingBarInterval) * mInterval + mMinValue;
        if (mCurLeftValue != curLeftValue) {
            mCurLeftValue = curLeftValue;
            // arg1 carries the left value and arg2 the right one; EventHandler passes them to the
            // listener in that order.
            Message message = Message.obtain();
            message.arg1 = mCurLeftValue;
            message.arg2 = mCurRightValue;
            mHandler.sendMessage(message);
        }
    }

    /**
     * 当右侧按钮移动时，通知变化
     */
    private void notifyRightTabMoved() {
        // Same conversion as for the left handle; in single mode this is the only value that
        // moves.
        int curRightValue = (int) (mRightTabOffset / mSlidingBarInterval) * mInterval + mMinValue;
        if (mCurRightValue != curRightValue) {
            mCurRightValue = curRightValue;
            Message message = Message.obtain();
            message.arg1 = mCurLeftValue;
            message.arg2 = mCurRightValue;
            mHandler.sendMessage(message);
        }
    }

    /**
     * 单一按钮模式时，立刻设置最小值，最大值，精度，值
     *
     * @param minValue 最小值
     * @param maxValue 最大值
     * @param interval 精度（最小一步）
     * @param value    设置当前值
     */
    public void setData(int minValue, int maxValue, int interval, int value) {
        if (!mSingleMode) {
            return;
        }
        // Deferred with post; the step width below is built from mSlidingBarLength, which stays 0
        // until onMeasure has run.
        post(() -> {
            mMinValue = minValue;
            mMaxValue = maxValue;
            mInterval = interval;
            mCurLeftValue = mMinValue;
            // The value is clamped to the new maximum only, and the left value is reset to the new
            // minimum. No listener message is sent here, unlike setValue.
            if (value > mMaxValue) {
                mCurRightValue = mMaxValue;
            } else {
                mCurRightValue = value;
            }
            mSlidingBarInterval = mSlidingBarLength * 1f * mInterval / (mMaxValue - mMinValue);
            mRightTabOffset = (int) ((mCurRightValue - mMinValue) / mInterval * mSlidingBarInterval);
            invalidate();
        });
    }

    /**
     * 两个按钮的模式下，直接设置左右两个按钮所代表的值范围
     *
     * @param leftValue  左侧 按钮 所在值
     * @param rightValue 右侧 按钮 所在值
     */
    public void setRange(int leftValue, int rightValue) {
        if (mSingleMode) {
            return;
        }
        // Left is raised to the minimum and right lowered to the maximum. Offsets use the same
        // floored step count as onMeasure, while the stored values keep the numbers as given.
        if (leftValue < mMinValue) {
            leftValue = mMinValue;
        }
        if (rightValue > mMaxValue) {
            rightValue = mMaxValue;
            mCurRightValue = rightValue;
        }
        mLeftTabOffset = (int) ((leftValue - mMinValue) / mInterval * mSlidingBarInterval);
        mRightTabOffset = (int) ((rightValue - mMinValue) / mInterval * mSlidingBarInterval);
        mCurLeftValue = leftValue;
        mCurRightValue = rightValue;
        invalidate();
        // Always notifies, even when the values did not change, unlike the drag path.
        Message message = Message.obtain();
        message.arg1 = mCurLeftValue;
        message.arg2 = mCurRightValue;
        mHandler.sendMessage(message);
    }

    /**
     * 单一按钮模式下，直接设置当前值
     *
     * @param value 要设置到的值
     */
    public void setValue(int value) {
        if (!mSingleMode) {
            return;
        }
        // Only values above the maximum are clamped; the offset then uses the floored step count.
        if (value > mMaxValue) {
            value = mMaxValue;
            mCurRightValue = value;
        }
        mRightTabOffset = (int) ((value - mMinValue) / mInterval * mSlidingBarInterval);
        mCurRightValue = value;
        invalidate();
        // Sends the unchanged left value, the minimum, as arg1.
        Message message = Message.obtain();
        message.arg1 = mCurLeftValue;
        message.arg2 = mCurRightValue;
        mHandler.sendMessage(message);
    }

    public int getCurLeftValue() {
        return mCurLeftValue;
    }

    public int getCurRightValue() {
        return mCurRightValue;
    }

    /**
     * Runs on the handler's looper and reads the listener at delivery time. A listener set after a
     * message was queued still receives it, and a null listener drops it.
     */
    class EventHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (mOnValueChangedListener != null) {
                mOnValueChangedListener.onValueChanged(msg.arg1, msg.arg2);
            }
        }
    }

    public void setOnValueChangedListener(OnValueChangedListener listener) {
        mOnValueChangedListener = listener;
    }

    /**
     * Receives the left and right values; in single mode leftVal is the minimum.
     */
    public interface OnValueChangedListener {
        void onValueChanged(int leftVal, int rightVal);
    }
}
