/*
 * Shows a grid of recommended cover images. A tap reports the adapter position to the host, which
 * owns the list.
 */
package com.nordelin.tjmy.ui.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.bean.callback.SpaceCoverBean;
import com.nordelin.tjmy.utils.GlideUtils;

import java.util.List;

/**
 * 推荐空间背景图网格
 */
public class SpaceCoversAdapter extends RecyclerView.Adapter<SpaceCoversAdapter.ViewHolder> {
    private List<SpaceCoverBean> mList;
    private OnItemClickListener mOnItemClickListener;

    public SpaceCoversAdapter(List<SpaceCoverBean> list) {
        mList = list;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_space_cover, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Loads each cover by its URL through GlideUtils.
        GlideUtils.loadImageView(holder.itemView.getContext(), mList.get(position).getUrl(), holder.ivImage);
        holder.itemView.setOnClickListener(v -> {
            // The listener is read at tap time, so it may be set after binding. The position is
            // passed as read at that moment.
            if (mOnItemClickListener != null) mOnItemClickListener.onItemClick(holder.getAdapterPosition());
        });
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return mList == null ? 0 : mList.size();
    }

    /**
     * Caches the single image view of a cell.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivImage;

        ViewHolder(View view) {
            super(view);
            ivImage = view.findViewById(R.id.iv_image);
        }
    }

    /**
     * Receives only the adapter position, from which the host looks up the cover.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
