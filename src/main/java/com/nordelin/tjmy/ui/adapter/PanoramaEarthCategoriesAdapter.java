/*
 * Shows CategoryEntity names in a BaseAdapterV2 list, using one layout for every view type. A tap
 * on a row is forwarded to the base adapter's listener with that row's current position.
 */
package com.nordelin.tjmy.ui.adapter;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.base.BaseAdapterV2;
import com.nordelin.tjmy.mvp.model.entity.CategoryEntity;

/**
 * 全景地球搜索页的热门分类与标签（横向），点击交给宿主
 */
public class PanoramaEarthCategoriesAdapter extends BaseAdapterV2<CategoryEntity> {

    @NonNull
    @Override
    protected BaseViewHolder getViewHolder(@NonNull View view, int viewType) {
        return new Holder(view);
    }

    @Override
    protected int getResId(int viewType) {
        return R.layout.item_panorama_earth_category;
    }

    class Holder extends BaseViewHolder {
        TextView tvName;

        protected Holder(@NonNull View view) {
            super(view);
            tvName = view.findViewById(R.id.tv_name);
            itemView.setOnClickListener(v -> {
                // The position comes from getAdapterPosition when the tap happens, so a row being
                // removed passes on -1 unchanged.
                if (listener != null) listener.onItemClick(v, getAdapterPosition());
            });
        }

        @Override
        public void setData(int position) {
            tvName.setText(getItem(position).getName());
        }
    }
}
