/*
 * Shows the chosen tags after a fixed header cell used to add more. Adapter position 0 is always
 * the header, and position p of 1 or more maps to list index p - 1. For example, the cell at
 * position 2 shows mList.get(1). Tag taps report that list index. Changing the list and notifying
 * are left to the host.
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
 * 已选标签：首个是“添加”按钮，其后每个标签点击即删除
 */
public class ProjectEditSelectedTagsAdapter extends RecyclerView.Adapter<ProjectEditSelectedTagsAdapter.ViewHolder> {
    private final List<String> mList;
    private final String mHeaderText;
    private OnItemClickListener mOnItemClickListener;

    public ProjectEditSelectedTagsAdapter(List<String> list, String headerText) {
        mList = list;
        mHeaderText = headerText;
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
        if (position == 0) {
            // The header label is the given text with a leading "+ ".
            holder.tvTag.setText("+ " + mHeaderText);
            // The selected state is reset explicitly because this holder may previously have shown
            // a selected tag cell.
            holder.tvTag.setSelected(false);
            holder.tvTag.setOnClickListener(v -> {
                if (mOnItemClickListener != null) mOnItemClickListener.onSelectedTagsHeaderClick();
            });
        } else {
            // Tag cells show the tag with a trailing " ×" and the selected style.
            holder.tvTag.setText(mList.get(position - 1) + " ×");
            holder.tvTag.setSelected(true);
            holder.tvTag.setOnClickListener(v -> {
                // NO_POSITION is checked before subtracting 1, so -1 never turns into -2. Example:
                // a tap on position 3 reports index 2.
                if (mOnItemClickListener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) mOnItemClickListener.onSelectedTagsItemClick(holder.getAdapterPosition() - 1);
            });
        }
    }

    @Override
    public int getItemCount() {
        // The extra 1 is the header, so a null or empty list still shows the add cell.
        return (mList == null ? 0 : mList.size()) + 1;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTag;

        ViewHolder(View view) {
            super(view);
            tvTag = view.findViewById(R.id.tv_tag);
        }
    }

    /**
     * Tag taps report a list index; header taps carry no position.
     */
    public interface OnItemClickListener {
        void onSelectedTagsItemClick(int pos);

        void onSelectedTagsHeaderClick();
    }
}
