/*
 * Binds LookAroundBean entries to item_look_around rows in a RecyclerView. Each row gets a cover
 * and an avatar loaded through GlideUtils, plus title, owner, place and distance text. Every bind
 * attaches three click handlers, and all of them go through click() to the one listener registered
 * with setOnItemClickListener. The host tells the whole row, the author strip and the bottom bar
 * apart by the view argument. The list is stored as given, so changes the caller makes to it
 * appear only after a notify call.
 */
package com.nordelin.tjmy.ui.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.bean.callback.LookAroundBean;
import com.nordelin.tjmy.utils.GlideUtils;

import java.util.List;

/**
 * 逛一逛列表：点击整行时 view 为 null，点击作者栏（ll_base_info）或导航栏（ll_bottom_bar）时为该 view
 */
public class LookAroundAdapter extends RecyclerView.Adapter<LookAroundAdapter.ViewHolder> {
    /**
     * Kept as the caller's reference, not copied; a null list is treated as empty by getItemCount.
     */
    private final List<LookAroundBean> mList;
    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public LookAroundAdapter(List<LookAroundBean> list) {
        mList = list;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_look_around, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        LookAroundBean bean = mList.get(position);
        GlideUtils.loadImageView(holder.itemView.getContext(), bean.getCoverUrl(), holder.ivCover);
        GlideUtils.loadImageView(holder.itemView.getContext(), bean.getAvatarUrl(), holder.ivAvatar);
        holder.tvTitle.setText(bean.getModelName());
        holder.tvUsername.setText(bean.getOwner());
        // The place name is preferred, and the street address is used only when the place name is
        // null; an empty place name is still shown as empty.
        holder.tvAddress.setText(bean.getPoiName() == null ? bean.getAddress() : bean.getPoiName());
        // A null distance becomes empty text, so a recycled row does not keep the previous row's
        // distance.
        holder.tvDistance.setText(bean.getLinearDist() == null ? "" : bean.getLinearDist());
        // The position is read when the tap happens rather than captured from the bind argument,
        // so a row that moved since binding still reports its current index.
        holder.itemView.setOnClickListener(v -> click(null, holder.getAdapterPosition()));
        holder.llBaseInfo.setOnClickListener(v -> click(v, holder.getAdapterPosition()));
        holder.llBottomBar.setOnClickListener(v -> click(v, holder.getAdapterPosition()));
    }

    private void click(View view, int position) {
        // getAdapterPosition gives -1 (NO_POSITION) while an item is being removed or before
        // layout; such taps are dropped.
        if (mOnItemClickListener != null && position >= 0)
            mOnItemClickListener.onItemClick(view, position);
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivCover;
        ImageView ivAvatar;
        TextView tvTitle;
        TextView tvUsername;
        TextView tvAddress;
        TextView tvDistance;
        LinearLayout llBaseInfo;
        LinearLayout llBottomBar;

        ViewHolder(View itemView) {
            super(itemView);
            ivCover = itemView.findViewById(R.id.iv_cover);
            ivAvatar = itemView.findViewById(R.id.iv_avatar);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvUsername = itemView.findViewById(R.id.tv_username);
            tvAddress = itemView.findViewById(R.id.tv_address);
            tvDistance = itemView.findViewById(R.id.tv_distance);
            llBaseInfo = itemView.findViewById(R.id.ll_base_info);
            llBottomBar = itemView.findViewById(R.id.ll_bottom_bar);
        }
    }
}
