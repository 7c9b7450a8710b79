/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh, not served): a vertical layout of
 * header, content and footer. Pulling the content down past its top starts a refresh, pulling it up
 * past its end starts a load; the listeners do the work and finish them. No more data stops loads
 * and the footer then says ClassicsFooter.REFRESH_FOOTER_NOTHING.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * This stub extends LinearLayout and only shows or hides the header and footer, while the library
 * lays out its own ViewGroup and moves the content with the finger, so here the content never
 * shifts during a pull.
 */
public class SmartRefreshLayout extends LinearLayout implements RefreshLayout {

    private static final int IDLE = 0, PULL_DOWN = 1, PULL_UP = 2, REFRESHING = 3, LOADING = 4;
    private static final int FINISH_DELAY = 300;

    private StateView header;
    private StateView footer;
    private View content;
    private int state = IDLE;
    private boolean enableRefresh = true;
    private boolean enableLoadMore = true;
    private boolean noMoreData;
    private boolean scrollContentWhenLoaded = true;
    private boolean loadMoreWhenContentNotFull = true;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private final int touchSlop;
    private final int threshold;
    private float downX, downY;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        threshold = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60, getResources().getDisplayMetrics());
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof ClassicsHeader && header == null) {
                header = (StateView) child;
            } else if (child instanceof ClassicsFooter && footer == null) {
                footer = (StateView) child;
            } else if (content == null) {
                content = child;
            }
        }
        if (header == null) {
            header = new ClassicsHeader(getContext());
            addView(header, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        if (footer == null) {
            footer = new ClassicsFooter(getContext());
            addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        if (content != null) {
            LayoutParams lp = (LayoutParams) content.getLayoutParams();
            lp.height = 0;
            lp.weight = 1;
            content.setLayoutParams(lp);
        }
        header.setVisibility(GONE);
        footer.setVisibility(GONE);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                return startPull(ev);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                return isEnabled();
            case MotionEvent.ACTION_MOVE:
                if (state == PULL_DOWN || state == PULL_UP || startPull(ev)) {
                    pull(ev.getY() - downY);
                }
                return true;
            case MotionEvent.ACTION_UP:
                release(ev.getY() - downY);
                return true;
            case MotionEvent.ACTION_CANCEL:
                release(0);
                return true;
        }
        return super.onTouchEvent(ev);
    }

    /** Begins a pull when the finger moved vertically and the content can go no further that way. */
    private boolean startPull(MotionEvent ev) {
        if (state != IDLE || header == null) {
            return state == PULL_DOWN || state == PULL_UP;
        }
        float dy = ev.getY() - downY;
        if (Math.abs(dy) < touchSlop || Math.abs(dy) < Math.abs(ev.getX() - downX)) {
            return false;
        }
        // A load starts here only from an explicit pull past the threshold, while the library by
        // default also starts it by itself when the content is scrolled to its end.
        if (dy > 0 && enableRefresh && !canScroll(content, -1, downX, downY)) {
            state = PULL_DOWN;
            header.setVisibility(VISIBLE);
            return true;
        }
        if (dy < 0 && enableLoadMore && !canScroll(content, 1, downX, downY)
                && (loadMoreWhenContentNotFull || canScroll(content, -1, downX, downY))) {
            state = PULL_UP;
            footer.setVisibility(VISIBLE);
            return true;
        }
        return false;
    }

    private void pull(float dy) {
        if (state == PULL_DOWN) {
            header.showState(dy >= threshold ? "释放立即刷新" : "下拉可以刷新");
        } else if (state == PULL_UP) {
            footer.showState(noMoreData ? ClassicsFooter.REFRESH_FOOTER_NOTHING : -dy >= threshold ? "释放立即加载" : "上拉加载更多");
        }
    }

    private void release(float dy) {
        if (state == PULL_DOWN) {
            if (dy >= threshold) {
                state = REFRESHING;
                header.showState("正在刷新...");
                // With no refresh listener the state stays REFRESHING until finishRefresh is
                // called, while the library, having no listener at all, finishes the refresh by
                // itself after a few seconds.
                if (refreshListener != null) {
                    refreshListener.onRefresh(this);
                }
            } else {
                state = IDLE;
                header.setVisibility(GONE);
            }
        } else if (state == PULL_UP) {
            if (-dy >= threshold && !noMoreData) {
                state = LOADING;
                footer.showState("正在加载...");
                // With no load-more listener the state stays LOADING until finishLoadMore or
                // setNoMoreData(true) is called, while the library, having no listener at all,
                // finishes the load by itself after a short delay.
                if (loadMoreListener != null) {
                    loadMoreListener.onLoadMore(this);
                }
            } else {
                state = IDLE;
                postDelayed(this::hideFooterWhenIdle, noMoreData ? FINISH_DELAY * 3 : 0);
            }
        }
    }

    private void hideFooterWhenIdle() {
        if (state == IDLE) {
            footer.setVisibility(GONE);
        }
    }

    /** Whether the view, or a scrollable view under the point inside it, can scroll that way. */
    private static boolean canScroll(View view, int direction, float x, float y) {
        if (view == null || view.getVisibility() != VISIBLE) {
            return false;
        }
        if (view.canScrollVertically(direction)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                float cx = x - view.getLeft() + view.getScrollX();
                float cy = y - view.getTop() + view.getScrollY();
                if (cx >= child.getLeft() && cx < child.getRight() && cy >= child.getTop() && cy < child.getBottom()
                        && canScroll(child, direction, cx, cy)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The first view, depth first, that can still scroll down. */
    private static View scrollTarget(View view) {
        if (view == null) {
            return null;
        }
        if (view.canScrollVertically(1)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View target = scrollTarget(group.getChildAt(i));
                if (target != null) {
                    return target;
                }
            }
        }
        return null;
    }

    /**
     * Only five states can come back here: a pull past the threshold stays PullDownToRefresh or
     * PullUpToLoad, and finishing goes straight to None. The library reports further states such
     * as ReleaseToRefresh, ReleaseToLoad, RefreshFinish and LoadFinish.
     */
    public RefreshState getState() {
        return RefreshState.values()[state];
    }

    @Override
    public RefreshLayout finishRefresh() {
        return finishRefresh(true);
    }

    @Override
    public RefreshLayout finishRefresh(boolean success) {
        if (state == REFRESHING) {
            state = IDLE;
            header.showState(success ? "刷新完成" : "刷新失败");
            postDelayed(() -> {
                if (state != REFRESHING && state != PULL_DOWN) {
                    header.setVisibility(GONE);
                }
            }, FINISH_DELAY);
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        return finishLoadMore(true);
    }

    @Override
    public RefreshLayout finishLoadMore(boolean success) {
        if (state == LOADING) {
            state = IDLE;
            footer.showState(noMoreData ? ClassicsFooter.REFRESH_FOOTER_NOTHING : success ? "加载完成" : "加载失败");
            final int shift = footer.getHeight();
            postDelayed(() -> {
                hideFooterWhenIdle();
                if (success && scrollContentWhenLoaded) {
                    View target = scrollTarget(content);
                    if (target != null) {
                        target.scrollBy(0, shift);
                    }
                }
            }, FINISH_DELAY);
        }
        return this;
    }

    @Override
    public RefreshLayout setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        if (noMoreData && state == LOADING) {
            finishLoadMore(true);
        }
        return this;
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableScrollContentWhenLoaded(boolean enabled) {
        scrollContentWhenLoaded = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMoreWhenContentNotFull(boolean enabled) {
        loadMoreWhenContentNotFull = enabled;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        return this;
    }
}
