/*
 * Adapter base where each subclass supplies a layout per viewType and a holder that binds itself.
 * onCreateViewHolder inflates the layout from getResId and passes it to getViewHolder, and
 * onBindViewHolder only calls the holder's setData with the position. Holders are inner classes,
 * so setData can read the adapter's items through getItem. Item handling matches BaseAdapter,
 * except that setItems keeps the caller's list instead of copying it.
 */
package com.nordelin.tjmy.base;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;

/**
 * 列表 Adapter 基类（第二版）：子类给出每种 viewType 的布局与 ViewHolder，ViewHolder 在 setData 中绑定数据。
 * 数据由 setItems 替换（调用方通知刷新）、append 追加、removeItem 删除。
 */
public abstract class BaseAdapterV2<T> extends RecyclerView.Adapter<BaseAdapterV2<T>.BaseViewHolder> {
    protected List<T> mItems = new ArrayList<>();
    protected OnItemClickListener listener;
    private RecyclerView mRecyclerView;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * viewType 对应的布局
     */
    protected abstract int getResId(int viewType);

    @NonNull
    protected abstract BaseViewHolder getViewHolder(@NonNull View view, int viewType);

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * 替换全部数据，null 视为空表。保留调用方的列表本身：调用方之后改动该列表再通知刷新即可。
     */
    public void setItems(List<T> items) {
        // Because the list is shared, append and removeItem also change the caller's list, so that
        // list must be mutable; passing null installs a fresh empty list.
        mItems = items != null ? items : new ArrayList<>();
    }

    public void append(List<T> items) {
        if (items == null || items.isEmpty())
            return;
        int start = mItems.size();
        mItems.addAll(items);
        notifyItemRangeInserted(start, items.size());
    }

    public void removeItem(int position) {
        if (position < 0 || position >= mItems.size())
            return;
        mItems.remove(position);
        notifyItemRemoved(position);
        // With 4 items, removing position 2 notifies a removal at 2 and a change of 1 item at 2,
        // so the shifted row rebinds with its new position.
        notifyItemRangeChanged(position, mItems.size() - position);
    }

    public T getItem(int position) {
        return position >= 0 && position < mItems.size() ? mItems.get(position) : null;
    }

    public List<T> getItems() {
        return mItems;
    }

    public void scrollToTop() {
        if (mRecyclerView != null && mItems.size() > 0)
            mRecyclerView.scrollToPosition(0);
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false: the parent supplies the layout params, but RecyclerView adds the
        // view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(getResId(viewType), parent, false);
        return getViewHolder(view, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        holder.setData(position);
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

    /**
     * 绑定子类的 @BindView 字段，setData 绑定第 position 项
     */
    public abstract class BaseViewHolder extends RecyclerView.ViewHolder {
        protected BaseViewHolder(@NonNull View view) {
            super(view);
            // Runs in the base constructor, so the subclass's @BindView fields are set before
            // setData is first called.
            ButterKnife.bind(this, view);
        }

        public abstract void setData(int position);
    }
}
