/*
 * Lists TagEntity tags whose checked flag is flipped in place on tap. The host is told the
 * position and the new flag after the cell is redrawn. The list is held by reference, so the host
 * also sees the changed flags.
 */
package com.nordelin.tjmy.ui.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.mvp.model.entity.TagEntity;

import java.util.List;

/**
 * 可勾选的标签：点击切换选中，并报告位置和新的选中状态
 */
public class ProjectEditTagsAdapter extends RecyclerView.Adapter<ProjectEditTagsAdapter.ViewHolder> {
    private final List<TagEntity> mList;
    private OnItemClickListener mOnItemClickListener;

    public ProjectEditTagsAdapter(List<TagEntity> list) {
        mList = list;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_project_edit_tag, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        TagEntity tag = mList.get(position);
        holder.tvTag.setText(tag.name);
        // Mirrors isChecked on every bind so recycled cells don't keep another tag's state.
        holder.tvTag.setSelected(tag.isChecked);
        holder.tvTag.setOnClickListener(v -> {
            int pos = holder.getAdapterPosition();
            // A tap on a holder that has left the adapter is dropped before any list access.
            if (pos == RecyclerView.NO_POSITION) return;
            TagEntity t = mList.get(pos);
            // Changes the shared entity itself, not a copy.
            t.isChecked = !t.isChecked;
            notifyItemChanged(pos);
            // Runs after the toggle, so the flag passed is the new value. For example, tapping an
            // unchecked tag reports (pos, true).
            if (mOnItemClickListener != null) mOnItemClickListener.onItemClick(pos, t.isChecked);
        });
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return mList == null ? 0 : mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTag;

        ViewHolder(View view) {
            super(view);
            tvTag = view.findViewById(R.id.tv_tag);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position, boolean isChecked);
    }
}
