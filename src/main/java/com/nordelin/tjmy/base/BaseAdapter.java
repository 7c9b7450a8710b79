/*
 * Keeps a RecyclerView adapter's items in one list, together with a single click listener.
 * Subclasses create and bind the holders and call bindClick, so a tap reports the holder's current
 * position. setItems leaves refreshing to the caller, while append and removeItem send the
 * matching range notifications. The attached RecyclerView is remembered between attach and detach
 * so that scrollToTop can act on it.
 */
package com.nordelin.tjmy.base;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表 Adapter 的基类：持有数据（setItems 替换、append 追加、removeItem 删除）与点击回调，
 * 子类只负责创建和绑定 ViewHolder
 */
public abstract class BaseAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    /**
     * Final, so getItems always hands out the list the adapter draws from; any edit made through
     * it needs a notify call.
     */
    protected final List<T> mItems = new ArrayList<>();
    protected OnItemClickListener mOnItemClickListener;
    private RecyclerView mRecyclerView;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    /**
     * 替换全部数据，null 视为空表；由调用方通知刷新
     */
    public void setItems(List<T> items) {
        mItems.clear();
        if (items != null)
            mItems.addAll(items);
    }

    /**
     * 追加到末尾并通知插入
     */
    public void append(List<T> items) {
        if (items == null || items.isEmpty()) return;
        int start = mItems.size();
        mItems.addAll(items);
        notifyItemRangeInserted(start, items.size());
    }

    /**
     * 越界时返回 null
     */
    public T getItem(int position) {
        return position >= 0 && position < mItems.size() ? mItems.get(position) : null;
    }

    public List<T> getItems() {
        return mItems;
    }

    public void removeItem(int position) {
        if (position < 0 || position >= mItems.size()) return;
        mItems.remove(position);
        notifyItemRemoved(position);
        // Rebinds the items that moved up: with 5 items, removing position 1 notifies a removal at
        // 1 and then a change of 3 items starting at position 1.
        notifyItemRangeChanged(position, mItems.size() - position);
    }

    public void scrollToTop() {
        if (mRecyclerView != null && mItems.size() > 0)
            mRecyclerView.scrollToPosition(0);
    }

    /**
     * 把 view 的点击交给 OnItemClickListener，位置取点击时 holder 的位置
     */
    protected void bindClick(View view, RecyclerView.ViewHolder holder) {
        view.setOnClickListener(v -> {
            // Read at click time, not bind time, so the position stays correct after inserts or
            // removals; it is -1 (NO_POSITION) while the holder is being removed, and the check
            // drops that case.
            int position = holder.getAdapterPosition();
            if (mOnItemClickListener != null && position >= 0)
                mOnItemClickListener.onItemClick(v, position);
        });
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        mRecyclerView = recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        mRecyclerView = null;
    }
}
