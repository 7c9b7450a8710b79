/*
 * Binds one card per ProjectShowBean, showing cover, model name, owner, distance and like count. A
 * tap anywhere on the card goes to the host with the view and adapter position. The list is kept
 * by reference, so the host changes it and notifies the adapter.
 */
package com.nordelin.tjmy.ui.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.bean.callback.ProjectShowBean;
import com.nordelin.tjmy.utils.GlideUtils;

import java.util.List;

/**
 * 作品列表（搜索结果、标签页、附近作品）：封面、名称、作者、距离、点赞数
 */
public class ProjectShowAdapter extends RecyclerView.Adapter<ProjectShowAdapter.ViewHolder> {
    private final List<ProjectShowBean> mList;
    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public ProjectShowAdapter(List<ProjectShowBean> list) {
        mList = list;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_project_show, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ProjectShowBean bean = mList.get(position);
        // Loads the cover through GlideUtils using the row's own context.
        GlideUtils.loadImageView(holder.itemView.getContext(), bean.getCoverUrl(), holder.ivCover);
        holder.tvTitle.setText(bean.getModelName());
        holder.tvUsername.setText(bean.getOwner());
        // Null distance becomes empty text rather than being skipped, so a recycled card never
        // keeps the previous project's distance.
        holder.tvDistance.setText(bean.getLinearDist() == null ? "" : bean.getLinearDist());
        // The count is turned into a string before setText. If it is an int, passing it directly
        // would pick the setText overload that expects a resource id.
        holder.tvLikeNum.setText(String.valueOf(bean.getLikeNum()));
        // The position is read when tapped, so it reflects moves since this bind.
        holder.itemView.setOnClickListener(v -> {
            if (mOnItemClickListener != null)
                mOnItemClickListener.onItemClick(v, holder.getAdapterPosition());
        });
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return mList == null ? 0 : mList.size();
    }

    /**
     * Caches the cover, title, owner, distance and like-count views of a card.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivCover;
        TextView tvTitle;
        TextView tvUsername;
        TextView tvDistance;
        TextView tvLikeNum;

        ViewHolder(View itemView) {
            super(itemView);
            ivCover = itemView.findViewById(R.id.iv_cover);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvUsername = itemView.findViewById(R.id.tv_username);
            tvDistance = itemView.findViewById(R.id.tv_distance);
            tvLikeNum = itemView.findViewById(R.id.tv_like_num);
        }
    }
}
