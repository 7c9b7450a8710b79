/*
 * RecyclerView that swaps visibility with an external empty view and triggers paging at the
 * bottom. An AdapterDataObserver, moved along with each setAdapter call, rechecks the item count
 * on change, insert and remove. checkIfEmpty then shows exactly one of the list and the empty
 * view. onScrolled calls the AutoLoadDataListener when a downward scroll reaches the end. It then
 * waits on mAutoLoading, which only finishAutoLoadMore clears, and setNoMoreData suppresses
 * further calls.
 */
package com.nordelin.tjmy.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

/**
 * RecyclerView：列表为空时显示 emptyView；滑到底部时自动加载下一页（加载中或已无更多数据时不再触发）。
 */
public class EmptyRecyclerView extends RecyclerView {

    public interface AutoLoadDataListener {
        /**
         * @return 是否真的开始加载（返回 true 后须调用 finishAutoLoadMore）
         */
        boolean onAutoLoadData();
    }

    private View mEmptyView;
    private AutoLoadDataListener mAutoLoadDataListener;
    /**
     * Set from the listener's return value; blocks repeat loads while a page is in flight.
     */
    private boolean mAutoLoading;
    private boolean mNoMoreData;

    private final AdapterDataObserver mObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            checkIfEmpty();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            checkIfEmpty();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            checkIfEmpty();
        }
    };

    public EmptyRecyclerView(Context context) {
        super(context);
    }

    public EmptyRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public EmptyRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Does nothing until both an empty view and an adapter exist, so setAdapter and setEmptyView
     * each call it to cover either call order.
     */
    private void checkIfEmpty() {
        if (mEmptyView != null && getAdapter() != null) {
            boolean empty = getAdapter().getItemCount() == 0;
            mEmptyView.setVisibility(empty ? VISIBLE : GONE);
            // The list itself is hidden when empty, so it cannot be scrolled to trigger auto
            // loading until items arrive.
            setVisibility(empty ? GONE : VISIBLE);
        }
    }

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        Adapter old = getAdapter();
        // Unregistering from the old adapter keeps its later changes from toggling this view's
        // visibility.
        if (old != null)
            old.unregisterAdapterDataObserver(mObserver);
        super.setAdapter(adapter);
        if (adapter != null)
            adapter.registerAdapterDataObserver(mObserver);
        checkIfEmpty();
    }

    public void setEmptyView(View emptyView) {
        mEmptyView = emptyView;
        checkIfEmpty();
    }

    /**
     * 滚到 position，并让它离顶部 offset 像素（线性与瀑布流布局）
     */
    public void scrollToPositionWithOffset(int position, int offset) {
        LayoutManager lm = getLayoutManager();
        // Other layout managers get a plain scrollToPosition, and the offset is ignored.
        if (lm instanceof android.support.v7.widget.LinearLayoutManager)
            ((android.support.v7.widget.LinearLayoutManager) lm).scrollToPositionWithOffset(position, offset);
        else if (lm instanceof android.support.v7.widget.StaggeredGridLayoutManager)
            ((android.support.v7.widget.StaggeredGridLayoutManager) lm).scrollToPositionWithOffset(position, offset);
        else
            scrollToPosition(position);
    }

    /**
     * 关闭条目刷新时的闪烁动画
     */
    public void setSupportsChangeAnimations(boolean supports) {
        if (getItemAnimator() instanceof android.support.v7.widget.SimpleItemAnimator)
            ((android.support.v7.widget.SimpleItemAnimator) getItemAnimator()).setSupportsChangeAnimations(supports);
    }

    public void setAutoLoadDataListener(AutoLoadDataListener listener) {
        mAutoLoadDataListener = listener;
    }

    /**
     * While true, reaching the bottom no longer calls the listener; set it back to false to resume
     * paging.
     */
    public void setNoMoreData(boolean noMoreData) {
        mNoMoreData = noMoreData;
    }

    public void finishAutoLoadMore() {
        mAutoLoading = false;
    }

    public boolean isAutoLoading() {
        return mAutoLoading;
    }

    @Override
    public void onScrolled(int dx, int dy) {
        // Only a downward scroll that leaves nothing below qualifies. A listener that returns
        // false leaves mAutoLoading false, so the next scroll at the bottom asks again.
        super.onScrolled(dx, dy);
        // 不能再向下滚动即到了底部
        if (dy > 0 && !canScrollVertically(1) && mAutoLoadDataListener != null && !mAutoLoading && !mNoMoreData)
            mAutoLoading = mAutoLoadDataListener.onAutoLoadData();
    }
}
