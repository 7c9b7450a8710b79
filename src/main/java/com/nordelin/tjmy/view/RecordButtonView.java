/*
 * Draws a round record button with three parts: a translucent ring, an inner shape that morphs
 * between a circle and a rounded square, and, while recording, a progress arc that fills the ring
 * over the maximum time. A click either starts recording through the shrink animation, whose end
 * starts a CountDownTimer, or stops it with the reverse animation. The timer drives the arc and
 * the elapsed-time listener, and when it runs out it ends the recording itself. isPressed,
 * isRecording and isMaxTime are shared by the click handler, the animation listener and the timer,
 * and decide which of them acts.
 */
package com.nordelin.tjmy.view;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.View;

import com.nordelin.tjmy.R;

public class RecordButtonView extends View implements View.OnClickListener {

    private int mWidth; // 控件宽度
    private int mHeight; // 控件高度
    private Paint mInternalRectPaint; // 画内部圆角矩形画笔
    private Paint mAnnulusPaint; // 画外部环形（灰色）画笔
    private Paint mProgressBarPaint; // 画进度（白色或者自定义色）画笔
    private int mProgressColor; // 进度条颜色
    private Context mContext;
    private float mAnnulusRadius; // 外环半径
    private float mInternalRectLen; // 内部矩形长度
    private float mInternalRectCornerRadius; // 内部矩形圆角 radian
    /**
     * Stroke width of the ring and the progress arc, in pixels; init replaces this default.
     */
    private float mProgressW = 18; // 进度条画笔宽度
    private RectF mAnnulusRectF; // 外环, 灰色部分
    private RectF mInternalRectF; // 内部内容
    private RectF mProgressBarRectF; // 进度条
    private float mCenterPointX, mCenterPointY; // 中心点
    private float mInitInternalRectLen, mInitInternalRectCornerRadius;
    /**
     * True from a start until the user stops or the timer finishes; read by the animation end and
     * the timer finish.
     */
    private boolean isPressed; // 是否点击
    /**
     * These initial values are always overwritten in init, where a missing attribute gives 15 and
     * 0 seconds.
     */
    private int mMaxTime = 5; // 默认最大录制时间 秒
    private int mMinTime = 3; // 最小录制时间
    private float mCurrentProgress; // 进度
    private OnTimerUpdatedListener mOnTimerUpdatedListener;
    private OnRecordChangedListener mOnRecordChangedListener; // 录制改变监听, 开始, 结束

    /**
     * Set by the timer's onFinish after it has ended the recording and scheduled onRecordFinished;
     * the stop branch of onClick then skips its own cancel and callback.
     */
    private boolean isMaxTime; // 是否录制时间到了最大值
    private CountDownTimer mProgressTimer; // 计时
    /**
     * True only while the progress arc is shown: set when the start animation ends, and cleared on
     * a stop or when time runs out.
     */
    private boolean isRecording; // 是否正在录制

    public RecordButtonView(Context context) {
        super(context);
        init(context, null);
    }

    public RecordButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public RecordButtonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        this.mContext = context;
        setBackgroundResource(R.color.transparent);

        // Attributes are read by index into the styleable array; getDimension returns pixels, and
        // the default of 12 is also in pixels.
        TypedArray recordBtn = context.obtainStyledAttributes(attrs, R.styleable.RecordButtonView);
        mMinTime = recordBtn.getInt(1, 0);
        mMaxTime = recordBtn.getInt(0, 15);
        mProgressW = recordBtn.getDimension(3, 12);
        mProgressColor = recordBtn.getColor(2, Color.parseColor("#FFFFFF"));
        recordBtn.recycle();

        mAnnulusPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mAnnulusPaint.setColor(Color.parseColor("#7FFFFFFF"));
        mAnnulusPaint.setStrokeWidth(mProgressW);
        mAnnulusPaint.setStyle(Paint.Style.STROKE);


        mInternalRectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mInternalRectPaint.setColor(Color.parseColor("#FFFFFF"));

        mProgressBarPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mProgressBarPaint.setColor(mProgressColor);
        mProgressBarPaint.setStrokeWidth(mProgressW);
        mProgressBarPaint.setStyle(Paint.Style.STROKE);

        updateProgressTimer();
        // Clicks are routed to onClick; another click listener set on this view would replace it.
        super.setOnClickListener(this);
    }

    private void updateProgressTimer() {
        // The timer's length is fixed when it is built, which is why setMaxTime builds a new one;
        // ticks come about every 100 ms.
        mProgressTimer = new CountDownTimer(mMaxTime * 1000, 100) {
            private final long totalTime = mMaxTime * 1000;

            @Override
            public void onTick(long millisUntilFinished) {
                // Progress is the elapsed share of a full turn: with 15 s in total and 12000 ms
                // left, 3000 ms have passed, giving 72 degrees and an onTick of 3.0 s of 15.
                long duration = totalTime - millisUntilFinished;
                mCurrentProgress = (float) (duration / (float)totalTime * 360);
                invalidate();
                if (null != mOnTimerUpdatedListener) {
                    mOnTimerUpdatedListener.onTick(duration / 1000.0f, mMaxTime);
                }
            }

            @Override
            public void onFinish() {
                // Acts only if recording is still on; a user stop clears isPressed and cancels the
                // timer first.
                if (isPressed) {
                    // 录制结束
                    if (null != mOnTimerUpdatedListener) {
                        mOnTimerUpdatedListener.onTick(mMaxTime, mMaxTime);
                    }
                    isPressed = false;
                    isMaxTime = true;
                    // Reverse animation back to the initial circle; isPressed is already false, so
                    // its end does not restart the timer.
                    startAnimation(mInternalRectLen, mInitInternalRectLen, mInternalRectCornerRadius, mInitInternalRectCornerRadius);
                    mCurrentProgress = 0;
                    invalidate();
                    if (null != mOnRecordChangedListener) {
                        // onRecordFinished is delayed 700 ms, after the 150 ms animation; the
                        // listener is checked again because release may clear it in the meantime.
                        postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (null != mOnRecordChangedListener) {
                                    mOnRecordChangedListener.onRecordFinished();
                                }
                            }
                        }, 700);
                    }
                }
            }
        };
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Uses the spec sizes directly; the ring radius comes from the width only, and the height
        // only sets the centre.
        mWidth = MeasureSpec.getSize(widthMeasureSpec);
        mHeight = MeasureSpec.getSize(heightMeasureSpec);
        mCenterPointX = mWidth / 2.0f;
        mCenterPointY = mHeight / 2.0f;
        mAnnulusRadius = mWidth / 2.0f;
        // The inner shape starts as a circle with length equal to width minus 5 strokes and a
        // corner radius of half that; width 200 and stroke 12 give a 140 px square with 70 px
        // corners.
        mInitInternalRectLen = mInternalRectLen = mWidth - 5.0f * mProgressW;
        mInitInternalRectCornerRadius = mInternalRectCornerRadius = mInitInternalRectLen / 2.0f;

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (null == mAnnulusRectF) {
            // The ring rectangle is inset by half the stroke so the stroke's outer edge touches
            // the view edge; radius 100 with stroke 12 draws the arc at 94. It is built once, on
            // the first draw.
            mAnnulusRectF = new RectF(mCenterPointX - (mAnnulusRadius - mProgressW / 2.0f), mCenterPointY - (mAnnulusRadius - mProgressW / 2.0f),
                    mCenterPointX + (mAnnulusRadius - mProgressW / 2.0f), mCenterPointY + (mAnnulusRadius - mProgressW / 2.0f));
        }

        // Starts at -90 degrees, the top, and a 360 degree sweep draws the whole ring.
        canvas.drawArc(mAnnulusRectF, -90, 360, false, mAnnulusPaint);

        if (null == mInternalRectF) {
            mInternalRectF = new RectF();
        }
        // The inner rectangle is recomputed on each draw because the animation changes its length
        // and corner radius.
        mInternalRectF.set(mCenterPointX - mInternalRectLen / 2.0f, mCenterPointY - mInternalRectLen / 2.0f,
                mCenterPointX + mInternalRectLen / 2.0f, mCenterPointY + mInternalRectLen / 2.0f);
        canvas.drawRoundRect(mInternalRectF, mInternalRectCornerRadius, mInternalRectCornerRadius, mInternalRectPaint);

        if (isRecording) {
            drawProgress(canvas);
        }
    }


    private void drawProgress(Canvas canvas) {
        if (null == mProgressBarRectF) {
            mProgressBarRectF = new RectF(mCenterPointX - (mAnnulusRadius - mProgressW / 2.0f), mCenterPointY - (mAnnulusRadius - mProgressW / 2.0f),
                    mCenterPointX + (mAnnulusRadius - mProgressW / 2.0f), mCenterPointY + (mAnnulusRadius - mProgressW / 2.0f));
        }

        // Sweeps clockwise from the top by mCurrentProgress degrees, from 0 to 360.
        canvas.drawArc(mProgressBarRectF, -90, mCurrentProgress, false, mProgressBarPaint);
    }

    /**
     * 点击效果动画
     */
    private void startAnimation(float lenStart, float lenEnd, float radiusStart, float radiusEnd) {
        // Interpolates length and corner radius linearly from the start values to the end values
        // over 150 ms, redrawing on each frame.
        float lenInterval = lenEnd - lenStart;
        float radiusInterval = radiusEnd - radiusStart;
        ValueAnimator animator = ValueAnimator.ofFloat(0.0f, 1.0f);
        animator.setDuration(150);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float fraction = (float) animation.getAnimatedValue();
                mInternalRectLen = lenStart + (lenInterval * fraction);
                mInternalRectCornerRadius = radiusStart + (radiusInterval * fraction) ;
                invalidate();
            }
        });
        animator.start();
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                isRecording = false;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Only a start leaves isPressed true at this point, so only the shrink animation
                // begins recording; a stop clicked during the shrink clears isPressed and
                // recording never starts. The timer check covers a view after release.
                if (isPressed && null != mProgressTimer) {
                    isRecording = true;
                    isMaxTime = false;
                    mProgressTimer.start();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        // Without a listener, a click starts recording directly; with one, the click only calls
        // onRecordStart, and recording begins when startRecord is called.
        if (!isPressed) {
            // 开始录制
            if (null != mOnRecordChangedListener) {
                mOnRecordChangedListener.onRecordStart();
            } else {
                startRecord();
            }
        } else {
            // 录制结束
            isPressed = false;
            isRecording = false;
            // Grows the shape back from its current size to the initial circle.
            startAnimation(mInternalRectLen, mInitInternalRectLen, mInternalRectCornerRadius, mInitInternalRectCornerRadius);
            // If onFinish already ended the recording, the timer is done and onRecordFinished is
            // already scheduled, so neither is repeated.
            if (!isMaxTime) {
                if (null != mProgressTimer) {
                    mProgressTimer.cancel();
                }
                if (null != mOnRecordChangedListener) {
                    mOnRecordChangedListener.onRecordFinished();
                }
            }
        }
    }

    /**
     * 使用外部开始录制
     */
    public void startRecord() {
        isPressed = true;
        isMaxTime = false;
        // Shrinks to 62% of the length and 16% of the corner radius, so 140 and 70 become 86.8 and
        // 11.2, a rounded square; the timer starts when this animation ends.
        startAnimation(mInternalRectLen, mInternalRectLen * 0.62f, mInternalRectCornerRadius, mInternalRectCornerRadius * 0.16f);
    }

    public int getMaxTime() {
        return mMaxTime;
    }

    public void setMaxTime(int maxTime) {
        // Rebuilds the timer with the new length; if recording is on, the new timer starts from
        // zero, so progress restarts.
        this.mMaxTime = maxTime;
        if (null != mProgressTimer) {
            mProgressTimer.cancel();
        }
        updateProgressTimer();
        if (isRecording) {
            mProgressTimer.start();
        }
    }

    public int getMinTime() {
        return mMinTime;
    }

    public void setMinTime(int minTime) {
        this.mMinTime = minTime;
    }

    /**
     * Drops the timer and the listeners; afterwards a start still animates, but onAnimationEnd
     * finds no timer, and setMaxTime would build a new one.
     */
    public void release() {
        if (null != mProgressTimer) {
            mProgressTimer.cancel();
            mProgressTimer = null;
        }
        if (null != mOnRecordChangedListener) {
            mOnRecordChangedListener = null;
        }
        if (null != mOnTimerUpdatedListener) {
            mOnTimerUpdatedListener = null;
        }
    }

    public void setOnRecordChangedListener(OnRecordChangedListener listener) {
        mOnRecordChangedListener = listener;
    }

    public void setOnTimerUpdatedListener(OnTimerUpdatedListener listener) {
        mOnTimerUpdatedListener = listener;
    }

    /**
     * onRecordStart replaces the built-in start on click; onRecordFinished comes on a user stop,
     * or 700 ms after the time limit.
     */
    public interface OnRecordChangedListener {
        void onRecordStart();
        void onRecordFinished();
    }

    public interface OnTimerUpdatedListener {
        /**
         * Called about every 100 ms with elapsed seconds, and once with (max, max) when time runs
         * out.
         */
        void onTick(float elapsedSec, float totalSec);
    }
}
