/*
 * Shows category search results, one text row per result with its full name, and passes the tapped
 * result object to the pick listener given at construction.
 */
package com.nordelin.tjmy.ui.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.bean.callback.WxCategorySearchBean;

import java.util.List;

/**
 * 类目搜索结果：每行为类目的完整名称，点一行交给 OnPickListener
 */
public class WxCategorySearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public interface OnPickListener {
        void onPick(WxCategorySearchBean bean);
    }

    private final List<WxCategorySearchBean> mList;
    /**
     * Fixed at construction; there is no setter.
     */
    private final OnPickListener mListener;

    public WxCategorySearchAdapter(List<WxCategorySearchBean> list, OnPickListener listener) {
        mList = list;
        mListener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // An empty anonymous holder is enough because the row is a single view. The layout's root
        // must be a TextView for the cast in binding.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wx_category_sub, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        WxCategorySearchBean bean = mList.get(position);
        ((TextView) holder.itemView).setText(bean.getFullName());
        // Hands over the bean captured at bind time rather than a position, so the host needs no
        // lookup. The listener is called without a null check, so the constructor must get a
        // non-null one.
        holder.itemView.setOnClickListener(v -> mListener.onPick(bean));
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }
}
