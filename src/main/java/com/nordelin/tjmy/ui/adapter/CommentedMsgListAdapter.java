/*
 * Lists received comment notifications, optionally followed by one "more history" row that
 * showMoreHistoryButton turns on or off. Message rows show sender, content, time and avatar. Taps
 * on the project area or the reply button go to onItemClick with the clicked view and position,
 * and a tap on the footer goes to onMoreHistoryClick. The view type depends only on where the
 * position falls against the list size, so the footer is always the last row.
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
import com.nordelin.tjmy.mvp.model.entity.ExtrasCommented;
import com.nordelin.tjmy.mvp.model.entity.PushBean;
import com.nordelin.tjmy.utils.GlideUtils;

import java.util.List;

/**
 * 收到的评论；每条可点作品（rl_project）或回复（tv_reply）。未读列表末尾有“查看更多历史”。
 */
public class CommentedMsgListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_MSG = 0;
    private static final int TYPE_MORE_HISTORY = 1;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        void onMoreHistoryClick();
    }

    private final List<PushBean<ExtrasCommented>> mList;
    private OnItemClickListener mListener;
    /**
     * Whether the footer row is shown; false until showMoreHistoryButton(true) is called.
     */
    private boolean mShowMoreHistory;

    public CommentedMsgListAdapter(List<PushBean<ExtrasCommented>> list) {
        mList = list;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    public void showMoreHistoryButton(boolean show) {
        mShowMoreHistory = show;
        // A full refresh, because the item count changes by one at the end.
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Any position at or past the list size is the footer; with 5 messages and the footer on,
        // position 5 is TYPE_MORE_HISTORY.
        return position < mList.size() ? TYPE_MSG : TYPE_MORE_HISTORY;
    }

    @Override
    public int getItemCount() {
        return mList.size() + (mShowMoreHistory ? 1 : 0);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_MORE_HISTORY) {
            View view = inflater.inflate(R.layout.item_msg_more_history, parent, false);
            // Attached once when the footer is created, but it reads mListener at tap time, so a
            // listener set later still receives the tap.
            view.setOnClickListener(v -> {
                if (mListener != null) mListener.onMoreHistoryClick();
            });
            // An empty anonymous subclass, since RecyclerView.ViewHolder is abstract and the
            // footer has no data to hold.
            return new RecyclerView.ViewHolder(view) {
            };
        }
        return new Holder(inflater.inflate(R.layout.item_msg_commented, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // The footer holder has nothing to bind.
        if (!(viewHolder instanceof Holder)) return;
        Holder holder = (Holder) viewHolder;
        PushBean<ExtrasCommented> bean = mList.get(position);
        ExtrasCommented extras = bean.getExtras();
        // Without extras, the notification title stands in for the sender name, and no avatar is
        // loaded.
        holder.tvName.setText(extras == null ? bean.getTitle() : extras.getFromName());
        holder.tvContent.setText(bean.getContent());
        holder.tvTime.setText(bean.getFormatTime());
        if (extras != null) {
            // R.mipmap.icon_user is passed for both image arguments of the loader.
            GlideUtils.loadImageViewASBitmapNoCache(holder.itemView.getContext(), extras.getFromAvatarUrl(), holder.ivAvatar, R.mipmap.icon_user, R.mipmap.icon_user);
        }
    }

    /**
     * An inner class, not static, so onClick can reach the adapter's mListener.
     */
    class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView ivAvatar;
        TextView tvName;
        TextView tvContent;
        TextView tvTime;

        Holder(View itemView) {
            super(itemView);
            ivAvatar = itemView.findViewById(R.id.iv_avatar);
            tvName = itemView.findViewById(R.id.tv_name);
            tvContent = itemView.findViewById(R.id.tv_content);
            tvTime = itemView.findViewById(R.id.tv_time);
            // The project area and the reply button share this holder as their listener; the host
            // tells them apart by the view passed to onItemClick.
            itemView.findViewById(R.id.rl_project).setOnClickListener(this);
            itemView.findViewById(R.id.tv_reply).setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Read at click time; NO_POSITION while the row is being removed drops the tap.
            if (mListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                mListener.onItemClick(v, getAdapterPosition());
            }
        }
    }
}
