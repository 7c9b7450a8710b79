/*
 * Extends ViewPager with two switches. When auto height is on and the parent does not fix the
 * height, it measures every page child and sizes itself to the tallest. When scrolling is off, it
 * refuses all touch events so swipes do not turn pages.
 */
package com.nordelin.tjmy.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * ViewPager：可随当前页内容调整高度（默认开启），可禁止左右滑动翻页
 */
public class AutoHeightViewPager extends ViewPager {
    private boolean mAutoHeightEnable = true;
    private boolean mScrollable = true;

    public AutoHeightViewPager(Context context) {
        super(context);
    }

    public AutoHeightViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAutoHeightEnable(boolean enable) {
        mAutoHeightEnable = enable;
        requestLayout();
    }

    public void setScrollable(boolean scrollable) {
        mScrollable = scrollable;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // An EXACTLY height from the parent is always kept; only other height specs are replaced.
        if (mAutoHeightEnable && MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            // 取各页中最高者，切换页面时高度不跳动
            int height = 0;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                // UNSPECIFIED lets each page report its full height. Example: pages of 200 and 350
                // px give an EXACTLY spec of 350 px.
                child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                height = Math.max(height, child.getMeasuredHeight());
            }
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false here and in onTouchEvent keeps the pager from claiming the gesture;
        // setCurrentItem still changes pages.
        return mScrollable && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return mScrollable && super.onTouchEvent(ev);
    }
}
