/*
 * Lists visitor beans, one row each, with an avatar, time, nickname and visit event. The base
 * adapter takes the single row layout from getResId and a Holder from getViewHolder, then calls
 * setData to fill the row at each position. Rows have no click handling here.
 */
package com.nordelin.tjmy.ui.adapter;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.base.BaseAdapterV2;
import com.nordelin.tjmy.bean.callback.VisitorBean;
import com.nordelin.tjmy.utils.GlideUtils;

public class SM_VisitorsAdapter extends BaseAdapterV2<VisitorBean> {

    @NonNull
    @Override
    protected BaseViewHolder getViewHolder(@NonNull View view, int viewType) {
        return new Holder(view);
    }

    @Override
    protected int getResId(int viewType) {
        // Every view type uses the same row layout.
        return R.layout.item_sm_visitors;
    }

    class Holder extends BaseViewHolder {

        @BindView(R.id.iv_avatar)
        ImageView ivAvatar;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_event)
        TextView tvEvent;

        protected Holder(@NonNull View view) {
            super(view);
        }

        @Override
        public void setData(int position) {
            VisitorBean item = getItem(position);
            // The avatar is loaded with icon_user passed as the fallback drawable.
            GlideUtils.loadImageViewMemoryCache(itemView.getContext(),item.getAvatarUrl(), ivAvatar,R.mipmap.icon_user);
            tvTime.setText(item.getFormatTime());
            tvName.setText(item.getNickName());
            tvEvent.setText(item.getVisitEvent());

        }

    }

}
