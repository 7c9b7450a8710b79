/*
 * Lists ad slots as cards with cover, name, place name and online state, and reports taps on five
 * parts of each card to one listener. The caller tells the tapped part apart by the view passed to
 * onItemClick, and the position is read at tap time.
 */
package com.nordelin.tjmy.ui.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.mvp.model.entity.AdCategoryBean;
import com.nordelin.tjmy.utils.GlideUtils;

import java.util.List;

/**
 * 我的广告位：封面、广告图管理、位置管理、编辑、上下线
 */
public class AdCategoryMgtAdapter extends RecyclerView.Adapter<AdCategoryMgtAdapter.Holder> {
    /**
     * Kept by reference, so the owner must change this list and call the notify methods together.
     */
    private List<AdCategoryBean> mList;
    private OnItemClickListener mListener;

    public AdCategoryMgtAdapter(List<AdCategoryBean> list) {
        mList = list;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_adcategory_mgt, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        AdCategoryBean bean = mList.get(position);
        GlideUtils.loadImageView(holder.itemView.getContext(), bean.getPicUrl(), holder.ivCover);
        holder.tvName.setText(bean.getName());
        holder.tvAddress.setText(bean.getPoiName());
        // The button offers the opposite of the current state: an effective slot shows "下线" on the
        // button and "已上线" as its state.
        holder.tvOnOffLine.setText(bean.isEffective() ? "下线" : "上线");
        holder.tvState.setText(bean.isEffective() ? "已上线" : "已下线");
        // One listener for all five views; with no listener set, taps do nothing.
        // getAdapterPosition is read when tapped, so it follows moves since binding and may be -1
        // for a holder no longer bound.
        View.OnClickListener l = v -> {
            if (mListener != null) mListener.onItemClick(v, holder.getAdapterPosition());
        };
        holder.ivCover.setOnClickListener(l);
        holder.llAdPicMgt.setOnClickListener(l);
        holder.llPositionMgt.setOnClickListener(l);
        holder.llEdit.setOnClickListener(l);
        holder.llOnOffLine.setOnClickListener(l);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Receives the tapped view itself, so callers switch on its id to know which action was
     * chosen.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Finds each child once per holder so that binding only sets data.
     */
    static class Holder extends RecyclerView.ViewHolder {
        ImageView ivCover;
        TextView tvName, tvAddress, tvState, tvOnOffLine;
        View llAdPicMgt, llPositionMgt, llEdit, llOnOffLine;

        Holder(View itemView) {
            super(itemView);
            ivCover = itemView.findViewById(R.id.iv_cover);
            tvName = itemView.findViewById(R.id.tv_name);
            tvAddress = itemView.findViewById(R.id.tv_address);
            tvState = itemView.findViewById(R.id.tv_state);
            tvOnOffLine = itemView.findViewById(R.id.tv_on_off_line);
            llAdPicMgt = itemView.findViewById(R.id.ll_ad_pic_mgt);
            llPositionMgt = itemView.findViewById(R.id.ll_position_mgt);
            llEdit = itemView.findViewById(R.id.ll_edit);
            llOnOffLine = itemView.findViewById(R.id.ll_on_off_line);
        }
    }
}
