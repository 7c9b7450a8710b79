/*
 * Describes a row for each product in a product list. BaseAdapterV2 takes the layout from getResId
 * and the holder from getViewHolder, then calls setData on each bind. The whole row and the add
 * button both report to the same listener with the same position, so the host tells them apart by
 * the clicked view.
 */
package com.nordelin.tjmy.ui.adapter;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.base.BaseAdapterV2;
import com.nordelin.tjmy.bean.callback.SMGoodBean;
import com.nordelin.tjmy.utils.GlideUtils;

import java.util.Locale;

/**
 * 全网商品列表的行：点击整行（R.id.item）看详情，点“加入店铺”（R.id.tv_add）把商品加入店铺
 */
public class SM_AddGoodsSubAdapter extends BaseAdapterV2<SMGoodBean> {

    @NonNull
    @Override
    protected BaseViewHolder getViewHolder(@NonNull View view, int viewType) {
        return new ViewHolder(view);
    }

    @Override
    protected int getResId(int viewType) {
        // Every view type uses this one layout.
        return R.layout.item_sm_addgoodssub;
    }

    /**
     * An inner class rather than static, so it can reach the outer adapter's getItem and listener.
     */
    class ViewHolder extends BaseViewHolder {
        ImageView ivCover;
        TextView tvTitle;
        TextView tvPrice;
        TextView tvAdd;

        protected ViewHolder(@NonNull View view) {
            super(view);
            ivCover = view.findViewById(R.id.iv_cover);
            tvTitle = view.findViewById(R.id.tv_title);
            tvPrice = view.findViewById(R.id.tv_online_price);
            tvAdd = view.findViewById(R.id.tv_add);
        }

        @Override
        public void setData(int position) {
            SMGoodBean bean = getItem(position);
            // Only the first head image is used, with small_picture as the placeholder while it
            // loads.
            if (bean.getHeadImg() != null && bean.getHeadImg().size() > 0)
                GlideUtils.loadImageViewMemoryCache(itemView.getContext(), bean.getHeadImg().get(0), ivCover, R.mipmap.small_picture);
            tvTitle.setText(bean.getTitle());
            // Values are inserted as-is through %s. For example, a minimum price of 9.9 and a cost
            // of 6.5 give "¥9.9  进货价：¥6.5".
            tvPrice.setText(String.format(Locale.CHINA, "¥%s  进货价：¥%s", bean.getMinPriceValue(), bean.getMinPrimeCosts()));
            // 已在店铺中的商品不能再加入
            tvAdd.setEnabled(bean.isCanJoin());
            // The label follows the same flag as the button's enabled state.
            tvAdd.setText(bean.isCanJoin() ? "加入店铺" : "已加入");
            // The listener is called directly, so it must be set before any tap. The position is
            // read when tapped.
            itemView.setOnClickListener(view -> listener.onItemClick(view, getLayoutPosition()));
            tvAdd.setOnClickListener(view -> listener.onItemClick(view, getLayoutPosition()));
        }
    }
}
