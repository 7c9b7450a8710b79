/*
 * Shows works that can be bound to goods, each with a cover image and name, and narrows the list
 * by a search key. getFilter runs a substring match on names, and publishResults stores both the
 * key and the matches. getShowingList then picks either the full list or the matches, and both
 * counting and binding go through it. Tap positions refer to that showing list, so the host has to
 * look items up through getShowingList rather than the full list.
 */
package com.nordelin.tjmy.ui.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.bean.callback.WxAddWorkBean;
import com.nordelin.tjmy.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 可绑定商品的作品列表，按作品名过滤
 */
public class WxAvailableWorksAdapter extends RecyclerView.Adapter<WxAvailableWorksAdapter.Holder> implements Filterable {
    /**
     * Full, unfiltered list from the caller; filtering reads it but never changes it.
     */
    private List<WxAddWorkBean> mList;
    /** 过滤后正在显示的作品；没有过滤时即全部 */
    private List<WxAddWorkBean> mShowingList;
    /**
     * Last published search text; empty means no filter applies.
     */
    private String mKey = "";
    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public WxAvailableWorksAdapter(List<WxAddWorkBean> list) {
        mList = list;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public List<WxAddWorkBean> getShowingList() {
        // Before any filter has run, or after filtering by an empty key, the full list is used.
        // Example: key "cup" shows only the matches; key "" shows all works even though a match
        // list is also stored.
        return mShowingList == null || mKey.isEmpty() ? mList : mShowingList;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wx_available_work, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        WxAddWorkBean bean = getShowingList().get(position);
        holder.tvName.setText(bean.getModelName());
        GlideUtils.loadImageView(holder.itemView.getContext(), bean.getCoverUrl(), holder.ivCover);
        holder.itemView.setOnClickListener(v -> {
            // The position here indexes getShowingList, not mList.
            if (mOnItemClickListener != null) mOnItemClickListener.onItemClick(holder.getAdapterPosition());
        });
    }

    @Override
    public int getItemCount() {
        return getShowingList().size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // A null constraint counts as empty, and every string contains "", so every work
                // with a non-null name matches.
                String key = constraint == null ? "" : constraint.toString();
                List<WxAddWorkBean> ret = new ArrayList<>();
                for (WxAddWorkBean bean : mList) {
                    // The match is a case-sensitive substring test. Works with a null name are
                    // left out of every result, even for the empty key, though getShowingList
                    // still shows them then because it falls back to the full list.
                    if (bean.getModelName() != null && bean.getModelName().contains(key)) ret.add(bean);
                }
                FilterResults results = new FilterResults();
                results.values = ret;
                results.count = ret.size();
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence constraint, FilterResults results) {
                mKey = constraint == null ? "" : constraint.toString();
                mShowingList = (List<WxAddWorkBean>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    static class Holder extends RecyclerView.ViewHolder {
        ImageView ivCover;
        TextView tvName;

        Holder(View itemView) {
            super(itemView);
            ivCover = itemView.findViewById(R.id.iv_cover);
            tvName = itemView.findViewById(R.id.tv_name);
        }
    }
}
