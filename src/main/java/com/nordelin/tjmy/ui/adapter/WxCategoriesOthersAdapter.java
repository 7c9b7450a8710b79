/*
 * Shows second-level categories, each row holding its name plus a strip of its third-level
 * categories, rebuilt on every bind. Taps report the row position and a sub index: -1 for the
 * row's own name, otherwise the index into that row's sub-category list. setData replaces the list
 * without redrawing, so the caller must notify the adapter afterwards.
 */
package com.nordelin.tjmy.ui.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.bean.callback.WxCategoryGetListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 二级类目列表，每行下面排出它的三级类目。点二级类目本身时 subPosition 为 -1。
 */
public class WxCategoriesOthersAdapter extends RecyclerView.Adapter<WxCategoriesOthersAdapter.Holder> {
    /**
     * Never null: it starts empty, and setData swaps a null argument for an empty list.
     */
    private List<WxCategoryGetListBean> mData = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onOthersLvItemClick(int position, int subPosition);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public void setData(List<WxCategoryGetListBean> data) {
        // Keeps the given list itself; getData returns that same object.
        mData = data == null ? new ArrayList<>() : data;
    }

    public List<WxCategoryGetListBean> getData() {
        return mData;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wx_category_others, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        WxCategoryGetListBean bean = mData.get(position);
        holder.tvName.setText(bean.getName());
        holder.tvName.setOnClickListener(v -> {
            if (mOnItemClickListener != null) mOnItemClickListener.onOthersLvItemClick(holder.getAdapterPosition(), -1);
        });
        // Views from the previous binding are cleared first, or a recycled row would keep another
        // category's children.
        holder.llSub.removeAllViews();
        List<WxCategoryGetListBean> subs = bean.getSubCategories();
        // A null sub list leaves the strip empty.
        if (subs != null) {
            for (int i = 0; i < subs.size(); i++) {
                // A copy of the loop index for the lambda; the listener gets 0 for the first
                // sub-category, 1 for the next, and so on.
                final int sub = i;
                // The sub layout's root must be a TextView or this cast fails. One view is
                // inflated per sub-category on every bind.
                TextView tv = (TextView) LayoutInflater.from(holder.itemView.getContext()).inflate(R.layout.item_wx_category_sub, holder.llSub, false);
                tv.setText(subs.get(i).getName());
                tv.setOnClickListener(v -> {
                    // The row position is read at tap time, while the sub index was fixed when the
                    // view was built.
                    if (mOnItemClickListener != null) mOnItemClickListener.onOthersLvItemClick(holder.getAdapterPosition(), sub);
                });
                holder.llSub.addView(tv);
            }
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        TextView tvName;
        LinearLayout llSub;

        Holder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            llSub = itemView.findViewById(R.id.ll_sub);
        }
    }
}
