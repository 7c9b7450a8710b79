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
 * 逛一逛特色标签（四列网格）：点击切换选中，reset 清除全部选中
 */
public class PopupHSTagsSelectorAdapter extends RecyclerView.Adapter<PopupHSTagsSelectorAdapter.ViewHolder> {
    private final List<TagEntity> mList;

    public PopupHSTagsSelectorAdapter(List<TagEntity> list) {
        mList = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_popup_hs_tag, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        TagEntity tag = mList.get(position);
        holder.tvTag.setText(tag.name);
        holder.tvTag.setSelected(tag.isChecked);
        holder.tvTag.setOnClickListener(v -> {
            int pos = holder.getAdapterPosition();
            if (pos < 0) return;
            mList.get(pos).isChecked = !mList.get(pos).isChecked;
            notifyItemChanged(pos);
        });
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    /**
     * 清除全部选中
     */
    public void reset() {
        for (TagEntity tag : mList)
            tag.isChecked = false;
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTag;

        ViewHolder(View itemView) {
            super(itemView);
            tvTag = itemView.findViewById(R.id.tv_tag);
        }
    }
}
