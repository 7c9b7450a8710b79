/*
 * Shows first-level categories in a column, with one row marked as checked by text colour and
 * background. Tapping a row moves the check there, redraws, and tells the host the new position.
 * The host can also read or set the check through the getter and setter.
 */
package com.nordelin.tjmy.ui.adapter;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.bean.callback.WxCategoryGetListBean;

import java.util.List;

/**
 * 一级类目列表，选中项高亮
 */
public class WxCategoriesFirstAdapter extends RecyclerView.Adapter<WxCategoriesFirstAdapter.Holder> {
    private List<WxCategoryGetListBean> mList;
    /**
     * Starts at 0, so the first row is checked before any tap; it indexes mList.
     */
    private int mCheckedPosition = 0;
    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onFirstLvItemClick(int position);
    }

    public WxCategoriesFirstAdapter(List<WxCategoryGetListBean> list) {
        mList = list;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public int getCheckedPosition() {
        return mCheckedPosition;
    }

    public void setCheckedPosition(int checkedPosition) {
        // Only stores the value; the rows change only after the caller notifies the adapter.
        mCheckedPosition = checkedPosition;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wx_category_first, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        holder.tvName.setText(mList.get(position).getName());
        boolean checked = position == mCheckedPosition;
        holder.tvName.setSelected(checked);
        // Checked rows get orange text on white, others dark grey text on light grey. Every bind
        // sets both text colour and background, so recycled rows never keep an old look.
        holder.tvName.setTextColor(checked ? Color.parseColor("#FF6A00") : Color.parseColor("#333333"));
        holder.itemView.setBackgroundColor(checked ? Color.WHITE : Color.parseColor("#F5F5F5"));
        holder.itemView.setOnClickListener(v -> {
            int p = holder.getAdapterPosition();
            // -1 (NO_POSITION) means the row is being laid out or removed; ignoring it keeps
            // mCheckedPosition a valid index.
            if (p < 0) return;
            mCheckedPosition = p;
            // A full redraw, because the previously checked row also has to lose its highlight.
            notifyDataSetChanged();
            // The listener runs after the check has moved, so getCheckedPosition already returns p
            // inside the callback.
            if (mOnItemClickListener != null) mOnItemClickListener.onFirstLvItemClick(p);
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        TextView tvName;

        Holder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
        }
    }
}
