/*
 * Fills follow and fan rows with an avatar, a name, profile text and a follow button whose label
 * and selected state come from the entry's follow status. Each holder registers itself once as the
 * click handler for both the row and the follow button. It forwards taps to one optional listener
 * with the current adapter position.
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
import com.nordelin.tjmy.bean.callback.FollowBean;
import com.nordelin.tjmy.utils.GlideUtils;

import java.util.List;

/**
 * 关注与粉丝列表：头像、昵称、简介与关注按钮。
 */
public class FollowListAdapter extends RecyclerView.Adapter<FollowListAdapter.Holder> {

    public interface OnItemClickListener {
        /**
         * view is the follow button, or the item itself for a tap elsewhere.
         */
        void onItemClick(View view, int position);
    }

    private final List<FollowBean> mList;
    private OnItemClickListener mListener;

    public FollowListAdapter(List<FollowBean> list) {
        mList = list;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_follow, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        FollowBean bean = mList.get(position);
        holder.tvName.setText(bean.getName());
        holder.tvProfile.setText(bean.getProfile());
        // Any status above zero counts as followed: 1 shows "已关注" and selects the button, while 0
        // or a negative value shows "关注" unselected.
        holder.tvFollow.setText(bean.getFollowStatus() > 0 ? "已关注" : "关注");
        holder.tvFollow.setSelected(bean.getFollowStatus() > 0);
        // The same user icon is passed for both fallback image arguments.
        GlideUtils.loadImageViewASBitmapNoCache(holder.itemView.getContext(), bean.getAvatarUrl(), holder.ivAvatar, R.mipmap.icon_user, R.mipmap.icon_user);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Not static, so onClick can reach the adapter's mListener.
     */
    class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView ivAvatar;
        TextView tvName;
        TextView tvProfile;
        TextView tvFollow;

        Holder(View itemView) {
            super(itemView);
            ivAvatar = itemView.findViewById(R.id.iv_avatar);
            tvName = itemView.findViewById(R.id.tv_name);
            tvProfile = itemView.findViewById(R.id.tv_profile);
            tvFollow = itemView.findViewById(R.id.tv_follow);
            // Listeners are set once when the holder is made, not on each bind, because the holder
            // handles the click itself and reads the position at that moment.
            itemView.setOnClickListener(this);
            tvFollow.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                // A tap on the row passes null as the view; only the follow button is passed
                // through, so a listener can test for null to tell the two apart.
                mListener.onItemClick(v == itemView ? null : v, getAdapterPosition());
            }
        }
    }
}
