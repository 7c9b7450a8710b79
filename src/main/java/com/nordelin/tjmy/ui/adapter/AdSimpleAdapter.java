/*
 * A generic row adapter for ad lists: every row has name, description and action text views, and
 * the caller-supplied Binder fills all three from one item of type T. Only the action view gets a
 * click handler, and a tap reports the row's current adapter position to the listener.
 */
package com.nordelin.tjmy.ui.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nordelin.tjmy.R;

import java.util.List;

/**
 * 广告相关列表的通用行：名称、说明、右侧操作；binder 决定每行的文字，点击操作回调行号
 */
public class AdSimpleAdapter<T> extends RecyclerView.Adapter<AdSimpleAdapter.Holder> {
    private List<T> mList;
    private Binder<T> mBinder;
    private OnActionClickListener mListener;

    public AdSimpleAdapter(List<T> list, Binder<T> binder) {
        mList = list;
        mBinder = binder;
    }

    public void setOnActionClickListener(OnActionClickListener listener) {
        mListener = listener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ad_simple, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // The binder runs on every bind, so it has to set every view it uses each time; anything
        // it leaves unset keeps the value from the row the holder showed before.
        mBinder.bind(mList.get(position), holder.tvName, holder.tvDesc, holder.tvAction);
        holder.tvAction.setOnClickListener(v -> {
            // The position is read at click time, and a negative value (row being removed) drops
            // the tap.
            if (mListener != null && holder.getAdapterPosition() >= 0) mListener.onActionClick(holder.getAdapterPosition());
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public interface Binder<T> {
        void bind(T item, TextView tvName, TextView tvDesc, TextView tvAction);
    }

    public interface OnActionClickListener {
        void onActionClick(int position);
    }

    static class Holder extends RecyclerView.ViewHolder {
        TextView tvName, tvDesc, tvAction;

        Holder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            tvDesc = itemView.findViewById(R.id.tv_desc);
            tvAction = itemView.findViewById(R.id.tv_action);
        }
    }
}
