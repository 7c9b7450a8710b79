/*
 * Shows a horizontal list of tag strings and reports a tapped tag's position to the host, which
 * looks the tag up itself. The list is kept by reference, so the host changes it and notifies the
 * adapter.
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
 * 作品详情的标签（横向），点击打开标签详情
 */
public class ProjectDetailTagListAdapter extends RecyclerView.Adapter<ProjectDetailTagListAdapter.ViewHolder> {
    private final List<String> mList;
    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onTagsItemClick(int position);
    }

    public ProjectDetailTagListAdapter(List<String> list) {
        mList = list;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_project_detail_tag, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.tvTag.setText(mList.get(position));
        holder.tvTag.setOnClickListener(v -> {
            // The listener and the current adapter position are both checked at tap time. A holder
            // that has left the adapter reports -1 and is ignored.
            if (mOnItemClickListener != null && holder.getAdapterPosition() >= 0)
                mOnItemClickListener.onTagsItemClick(holder.getAdapterPosition());
        });
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return mList == null ? 0 : mList.size();
    }

    /**
     * Caches the single tag text view of each cell.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTag;

        ViewHolder(View itemView) {
            super(itemView);
            tvTag = itemView.findViewById(R.id.tv_tag);
        }
    }
}
