/*
 * Shows goods beans as rows in a list. The base adapter asks getResId for the row layout and
 * getViewHolder for a holder, and each holder's setData fills one row from the bean at its
 * position. A row shows three min~max price ranges and a listing-state label. Clicks on the row
 * and on its stick, exhibit and delete buttons all go to the one inherited listener with the
 * clicked view and the layout position, so the receiver tells actions apart by the view.
 */
package com.nordelin.tjmy.ui.adapter;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.base.BaseAdapterV2;
import com.nordelin.tjmy.bean.callback.SMGoodBean;
import com.nordelin.tjmy.utils.GlideUtils;

import java.util.Locale;

import org.jetbrains.annotations.NotNull;

public class SM_GoodsMgtSubAdapter extends BaseAdapterV2<SMGoodBean> {
    @NonNull
    @NotNull
    @Override
    protected BaseViewHolder getViewHolder(@NonNull @NotNull View view, int viewType) {
        return new ViewHolder(view);
    }

    @Override
    protected int getResId(int viewType) {
        // Every view type uses the same row layout, and viewType is ignored.
        return R.layout.item_sm_goodsmgtsub;
    }

    class ViewHolder extends BaseViewHolder {

        @BindView(R.id.iv_cover)
        ImageView ivCover;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_store_price)
        TextView tvStorePrice;
        @BindView(R.id.tv_online_price)
        TextView tvOnlinePrice;
        @BindView(R.id.tv_cost_price)
        TextView tvCostPrice;
        @BindView(R.id.tv_stick)
        TextView tvStick;
        @BindView(R.id.tv_exhibit)
        TextView tvExhibit;
        @BindView(R.id.tv_delete)
        TextView tvDelete;

        protected ViewHolder(@NonNull @NotNull View view) {
            super(view);

        }

        @Override
        public void setData(int position) {
            SMGoodBean projectShowBean = getItem(position);
            // Only the first entry of getHeadImg() is shown; a bean without images gets the
            // placeholder.
            GlideUtils.loadImageViewMemoryCache(itemView.getContext(), projectShowBean.getHeadImg() == null || projectShowBean.getHeadImg().isEmpty() ? null : projectShowBean.getHeadImg().get(0), ivCover, R.mipmap.small_picture);
            tvTitle.setText(projectShowBean.getTitle());
            // %s prints any value, so a null bound appears as the text null. For example, 10 and
            // 20 give 门店价：¥10~20, and the same pattern serves the two lines below.
            tvStorePrice.setText(String.format(Locale.CHINA,"门店价：¥%s~%s", projectShowBean.getMinRetailPrice(), projectShowBean.getMaxRetailPrice()));
            tvOnlinePrice.setText(String.format(Locale.CHINA,"线上线下单价：¥%s~%s", projectShowBean.getMinPriceValue(), projectShowBean.getMaxPriceValue()));
            tvCostPrice.setText(String.format(Locale.CHINA,"进货价：¥%s~%s", projectShowBean.getMinPrimeCosts(), projectShowBean.getMaxPrimeCosts()));

            // getLayoutPosition is read when the click happens, not captured from position, so a
            // row that has moved since binding reports where it is now.
            itemView.setOnClickListener(view -> {
                listener.onItemClick(view, getLayoutPosition());
            });
            tvStick.setOnClickListener(view -> listener.onItemClick(view, getLayoutPosition()));
            // The label reads 上架 when isCanOnline() is true and 下架 otherwise.
            tvExhibit.setText(projectShowBean.isCanOnline() ? "上架" : "下架");
            tvExhibit.setOnClickListener(view -> listener.onItemClick(view, getLayoutPosition()));
            tvDelete.setOnClickListener(view -> listener.onItemClick(view, getLayoutPosition()));
        }

    }

}
