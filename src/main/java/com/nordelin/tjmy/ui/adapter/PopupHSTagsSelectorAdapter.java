/*
 * Reuses the parent's tag binding and tap-to-toggle behaviour with a grid cell layout. Adds a call
 * that unchecks every tag at once.
 */
package com.nordelin.tjmy.ui.adapter;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.mvp.model.entity.TagEntity;

import java.util.List;

/**
 * 逛一逛特色标签（四列网格）：与标签过滤弹窗相同，点击切换选中；格子占满列宽，reset 清除全部选中
 */
public class PopupHSTagsSelectorAdapter extends PopupTagsSelectorAdapter {
    public PopupHSTagsSelectorAdapter(List<TagEntity> list) {
        super(list);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_popup_hs_tag, parent, false));
    }

    /**
     * 清除全部选中
     */
    public void reset() {
        // Clears the flag on the shared TagEntity objects themselves, so whoever supplied the list
        // sees them unchecked as well.
        for (TagEntity tag : mList)
            tag.isChecked = false;
        // A full refresh is used because any number of cells may have changed.
        notifyDataSetChanged();
    }
}
