/*
 * Horizontal scrolling tab bar driven by a ViewPager. setViewPager reads the pager's adapter once,
 * observes it so that adapter changes rebuild the tabs, and listens for page selection.
 * notifyDataSetChanged creates one TextView per page, and clicking a tab selects its page. On each
 * selection the current index updates, updateTabStyles recolors and resizes the tabs, the strip
 * scrolls that tab toward the center, and onDraw paints the bottom line under it. The style
 * setters store a value and reapply it to the existing tabs at once.
 */
package com.nordelin.tjmy.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 与 ViewPager 联动的横向标签栏：标签文字取自 adapter 的 getPageTitle，点击标签切换页面，
 * 选中的标签用选中颜色/字号，并在其文字下方画底线图片。
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {
    private final LinearLayout mTabsContainer;
    private ViewPager mViewPager;
    private PagerAdapter mAdapter;
    /**
     * Index of the selected tab; notifyDataSetChanged and onPageSelected keep it in step with the
     * pager, and updateTabStyles and onDraw read it.
     */
    private int mCurrentPosition;

    private int mTextColor = Color.parseColor("#9d9d9d");
    private int mTextColorSelected = Color.parseColor("#333333");
    private float mTextSize;
    private float mTextSizeSelected;
    private Typeface mTypeface;
    private int mTypefaceStyle = Typeface.NORMAL;
    private int mTabPadding;
    private Drawable mBottomLine;

    private final ViewPager.OnPageChangeListener mPageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            mCurrentPosition = position;
            updateTabStyles();
            scrollToTab(position);
            // invalidate redraws the bottom line under the new tab; only onPageSelected is
            // handled, so the line jumps instead of following a drag.
            invalidate();
        }
    };

    private final DataSetObserver mDataSetObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            notifyDataSetChanged();
        }
    };

    public PagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // fillViewport stretches the tab row to the strip's width when the tabs are narrower;
        // willNotDraw is cleared so onDraw runs and can paint the bottom line.
        setFillViewport(true);
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        // Defaults: 14sp text for both states, converted to px once here, and 12dp of side
        // padding.
        mTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics());
        mTextSizeSelected = mTextSize;
        mTabPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        mTabsContainer = new LinearLayout(context);
        mTabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(mTabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setViewPager(ViewPager pager) {
        // Detach from the previous pager and adapter so their events no longer rebuild this strip.
        if (mViewPager != null)
            mViewPager.removeOnPageChangeListener(mPageListener);
        if (mAdapter != null)
            mAdapter.unregisterDataSetObserver(mDataSetObserver);
        mViewPager = pager;
        // The adapter is read only here: set it on the pager before calling setViewPager, or no
        // tabs are built.
        mAdapter = pager.getAdapter();
        if (mAdapter != null)
            mAdapter.registerDataSetObserver(mDataSetObserver);
        pager.addOnPageChangeListener(mPageListener);
        notifyDataSetChanged();
    }

    /**
     * 按 adapter 重建标签
     */
    public void notifyDataSetChanged() {
        // Rebuilding drops the old tabs along with their click listeners; a null title shows as an
        // empty tab.
        mTabsContainer.removeAllViews();
        int count = mAdapter == null ? 0 : mAdapter.getCount();
        for (int i = 0; i < count; i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            CharSequence title = mAdapter.getPageTitle(i);
            tab.setText(title == null ? "" : title);
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine();
            tab.setPadding(mTabPadding, 0, mTabPadding, 0);
            tab.setOnClickListener(v -> mViewPager.setCurrentItem(position));
            mTabsContainer.addView(tab, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        }
        // Takes the pager's current page so a rebuild does not move the highlight back to the
        // first tab.
        mCurrentPosition = mViewPager == null ? 0 : mViewPager.getCurrentItem();
        updateTabStyles();
    }

    private void updateTabStyles() {
        for (int i = 0; i < mTabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) mTabsContainer.getChildAt(i);
            boolean selected = i == mCurrentPosition;
            tab.setSelected(selected);
            tab.setTextColor(selected ? mTextColorSelected : mTextColor);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, selected ? mTextSizeSelected : mTextSize);
            tab.setTypeface(mTypeface, mTypefaceStyle);
            // Padding is reapplied so setTabPaddingLeftRight reaches tabs that already exist.
            tab.setPadding(mTabPadding, 0, mTabPadding, 0);
        }
    }

    private void scrollToTab(int position) {
        View tab = mTabsContainer.getChildAt(position);
        // Centers the tab: with a 400 px strip, a tab at left 500 and 100 px wide scrolls to 500 -
        // 150 = 350.
        if (tab != null)
            smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View tab = mTabsContainer.getChildAt(mCurrentPosition);
        // Nothing is drawn without a bottom line drawable, or when no tab exists at the current
        // index, as with an empty adapter.
        if (mBottomLine == null || !(tab instanceof TextView))
            return;
        // 底线与选中标签的文字等宽，贴在标签栏底部
        int lineHeight = mBottomLine.getIntrinsicHeight() > 0 ? mBottomLine.getIntrinsicHeight()
                : (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, getResources().getDisplayMetrics());
        // Example: at density 2 with no intrinsic height, the line is 6 px tall; its ends sit
        // inside the tab's side padding, so it spans the text area of a wrap-content tab.
        int left = tab.getLeft() + tab.getPaddingLeft();
        int right = tab.getRight() - tab.getPaddingRight();
        int bottom = getHeight() - getPaddingBottom();
        mBottomLine.setBounds(left, bottom - lineHeight, right, bottom);
        mBottomLine.draw(canvas);
    }

    public void setTextColor(int color) {
        mTextColor = color;
        updateTabStyles();
    }

    public void setTextColorSelected(int color) {
        mTextColorSelected = color;
        updateTabStyles();
    }

    /**
     * px
     */
    public void setTextSize(float px) {
        mTextSize = px;
        updateTabStyles();
    }

    /**
     * px
     */
    public void setTextSizeSelected(float px) {
        mTextSizeSelected = px;
        updateTabStyles();
    }

    public void setTypeface(Typeface typeface, int style) {
        mTypeface = typeface;
        mTypefaceStyle = style;
        updateTabStyles();
    }

    /**
     * 标签左右内边距（px）
     */
    public void setTabPaddingLeftRight(int px) {
        mTabPadding = px;
        updateTabStyles();
    }

    public void setBottomLineResource(int resId) {
        // Only invalidates, because the line is drawn in onDraw and not stored on the tabs.
        mBottomLine = getResources().getDrawable(resId);
        invalidate();
    }
}
