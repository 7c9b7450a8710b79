/*
 * Lists tags whose checked state lives in each TagEntity's isChecked field. Tapping a tag flips
 * that field and redraws only that cell. The list is kept by reference, so the host reads the same
 * objects to learn the choice.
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
 * 标签过滤弹窗的标签：点击切换选中（isChecked），确认时由宿主读取
 */
public class PopupTagsSelectorAdapter extends RecyclerView.Adapter<PopupTagsSelectorAdapter.ViewHolder> {
    /**
     * Protected so subclasses can walk the same entries, as reset does in the grid variant.
     */
    protected final List<TagEntity> mList;

    public PopupTagsSelectorAdapter(List<TagEntity> list) {
        mList = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_popup_tag, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        TagEntity tag = mList.get(position);
        holder.tvTag.setText(tag.name);
        // Setting selected on every bind keeps a recycled cell from showing the previous tag's
        // state.
        holder.tvTag.setSelected(tag.isChecked);
        holder.tvTag.setOnClickListener(v -> {
            // The position is read at tap time because items may have moved since this bind. A
            // negative value means the holder is no longer in the adapter, so the tap is dropped.
            int pos = holder.getAdapterPosition();
            if (pos < 0) return;
            mList.get(pos).isChecked = !mList.get(pos).isChecked;
            notifyItemChanged(pos);
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so nothing is drawn and no crash occurs.
        return mList == null ? 0 : mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTag;

        ViewHolder(View itemView) {
            super(itemView);
            tvTag = itemView.findViewById(R.id.tv_tag);
        }
    }
}
