/*
 * Supplies rows for a BaseAdapterV2 of UnionProductBean. The base class inflates item_goodstaff2
 * and gets its holders from getViewHolder, and each holder's setData binds one product. Tapping
 * the row calls the base class's listener with the row view and its layout position.
 */
package com.nordelin.tjmy.ui.adapter;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.base.BaseAdapterV2;
import com.nordelin.tjmy.bean.callback.UnionProductBean;
import com.nordelin.tjmy.utils.GlideUtils;

import java.util.Locale;

/**
 * 商城联盟库商品列表的行：首张图、标题、门店、价格；点击整行（R.id.item）进入详情
 */
public class GoodStaff2Adapter extends BaseAdapterV2<UnionProductBean> {

    @NonNull
    @Override
    protected BaseViewHolder getViewHolder(@NonNull View view, int viewType) {
        return new ViewHolder(view);
    }

    @Override
    protected int getResId(int viewType) {
        return R.layout.item_goodstaff2;
    }

    class ViewHolder extends BaseViewHolder {
        ImageView ivCover;
        TextView tvTitle;
        TextView tvShop;
        TextView tvPrice;

        protected ViewHolder(@NonNull View view) {
            super(view);
            ivCover = view.findViewById(R.id.iv_cover);
            tvTitle = view.findViewById(R.id.tv_title);
            tvShop = view.findViewById(R.id.tv_shop);
            tvPrice = view.findViewById(R.id.tv_price);
        }

        @Override
        public void setData(int position) {
            UnionProductBean bean = getItem(position);
            // Only the first head image is used; with no images the cover view is not touched.
            if (bean.getHeadImg() != null && bean.getHeadImg().size() > 0)
                GlideUtils.loadImageViewMemoryCache(itemView.getContext(), bean.getHeadImg().get(0), ivCover, R.mipmap.small_picture);
            tvTitle.setText(bean.getTitle());
            // A null store name becomes empty, and a distance, when present, is appended after two
            // spaces; a product with no store but a distance shows only the spaced distance.
            String shop = bean.getPoiName() == null ? "" : bean.getPoiName();
            if (!TextUtils.isEmpty(bean.getLinearDist()))
                shop += "  " + bean.getLinearDist();
            tvShop.setText(shop);
            // The min price value goes through %s, so it appears in its string form after the ¥
            // sign.
            tvPrice.setText(String.format(Locale.CHINA, "¥%s", bean.getMinPriceValue()));
            // Set again on every bind, reading the layout position when the tap happens.
            itemView.setOnClickListener(view -> listener.onItemClick(view, getLayoutPosition()));
        }
    }
}
