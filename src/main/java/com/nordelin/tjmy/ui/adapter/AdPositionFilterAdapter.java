/*
 * Shows ad positions for filtering, with an extra first row "全部位置" ahead of the list entries, so
 * adapter row n maps to list index n - 1. A tap on row 0 goes to onHeaderClick, and a tap on any
 * other row goes to onItemClick with that list index. With no listener set, taps are ignored.
 */
package com.nordelin.tjmy.ui.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.mvp.model.entity.AdPositionBean;

import java.util.List;

/**
 * 广告位筛选：第一行“全部位置”，其后为各位置；onItemClick 的 position 为列表下标
 */
public class AdPositionFilterAdapter extends RecyclerView.Adapter<AdPositionFilterAdapter.Holder> {
    private List<AdPositionBean> mList;
    private OnItemClickListener mListener;

    public AdPositionFilterAdapter(List<AdPositionBean> list) {
        mList = list;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_adposition_filter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        if (position == 0) {
            holder.tvName.setText("全部位置");
        } else {
            // Shifts back by one for the header row, so adapter row 1 shows list index 0.
            holder.tvName.setText(mList.get(position - 1).getName());
        }
        holder.itemView.setOnClickListener(v -> {
            if (mListener == null) return;
            // Read at click time rather than captured at bind, so the index stays right after
            // inserts or moves; NO_POSITION (-1) fails both branches and the tap is dropped.
            int pos = holder.getAdapterPosition();
            if (pos == 0) mListener.onHeaderClick();
            else if (pos > 0) mListener.onItemClick(pos - 1);
        });
    }

    @Override
    public int getItemCount() {
        // One more than the list for the header row, so an empty list still shows "全部位置".
        return mList.size() + 1;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);

        void onHeaderClick();
    }

    static class Holder extends RecyclerView.ViewHolder {
        TextView tvName;

        Holder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
        }
    }
}
