/*
 * Binds grid cells of pending projects, showing cover, goods name, price and sender name. A tap on
 * a cell reports its adapter position. The list is kept by reference and must not be null.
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
import com.nordelin.tjmy.mvp.model.entity.ReceivingProjectBean;
import com.nordelin.tjmy.utils.GlideUtils;

import java.util.List;
import java.util.Locale;

/**
 * 待领取项目（两列）：封面、名称、价格与发送人，点击交给宿主
 */
public class ReceivingProjectListAdapter extends RecyclerView.Adapter<ReceivingProjectListAdapter.ViewHolder> {
    private final List<ReceivingProjectBean> mList;
    private OnItemClickListener mListener;

    public interface OnItemClickListener {
        void onProjectsItemClick(int position);
    }

    public ReceivingProjectListAdapter(List<ReceivingProjectBean> list) {
        mList = list;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_receiving_project, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ReceivingProjectBean bean = mList.get(position);
        GlideUtils.loadImageView(holder.itemView.getContext(), bean.getCoverUrl(), holder.ivCover);
        holder.tvTitle.setText(bean.getGoodsName());
        // Uses two decimals after a yuan sign, for example 12.5 becomes "￥12.50". Locale.CHINA
        // keeps the decimal point fixed whatever the device locale is.
        holder.tvPrice.setText(String.format(Locale.CHINA, "￥%.2f", bean.getSellingPrice()));
        holder.tvUsername.setText(bean.getFromName());
        holder.itemView.setOnClickListener(v -> {
            // The position is read at tap time. A negative value means the cell has left the
            // adapter, so no callback is made.
            int pos = holder.getAdapterPosition();
            if (mListener != null && pos >= 0) mListener.onProjectsItemClick(pos);
        });
    }

    @Override
    public int getItemCount() {
        // Reads size() directly, so the list passed to the constructor must be non-null.
        return mList.size();
    }

    /**
     * Caches the cover, title, price and sender views of a cell.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivCover;
        TextView tvTitle;
        TextView tvPrice;
        TextView tvUsername;

        ViewHolder(View view) {
            super(view);
            ivCover = view.findViewById(R.id.iv_cover);
            tvTitle = view.findViewById(R.id.tv_title);
            tvPrice = view.findViewById(R.id.tv_price);
            tvUsername = view.findViewById(R.id.tv_username);
        }
    }
}
