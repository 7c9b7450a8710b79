/*
 * Lists PushBean notifications and, after showMoreHistoryButton(true), appends one trailing row
 * that asks for older history. The row type depends only on the position compared with the list
 * size. The click listener set in onCreateViewHolder sends a tap to onItemClick with the adapter
 * position, or to onMoreHistoryClick for the trailing row. Binding looks up the title, content,
 * time and unread views on every bind.
 */
package com.nordelin.tjmy.ui.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.mvp.model.entity.ExtrasNotification;
import com.nordelin.tjmy.mvp.model.entity.PushBean;

import java.util.List;

/**
 * 系统通知；未读列表末尾有“查看更多历史”。
 */
public class NotificationMsgListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_MSG = 0;
    private static final int TYPE_MORE_HISTORY = 1;

    public interface OnItemClickListener {
        void onItemClick(int position);

        void onMoreHistoryClick();
    }

    private final List<PushBean<ExtrasNotification>> mList;
    private OnItemClickListener mListener;
    private boolean mShowMoreHistory;

    public NotificationMsgListAdapter(List<PushBean<ExtrasNotification>> list) {
        mList = list;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    public void showMoreHistoryButton(boolean show) {
        // Changes the row count, so it refreshes the whole list itself.
        mShowMoreHistory = show;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // With 5 messages and the button on, positions 0 to 4 are messages and 5 is the history
        // row.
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
        View view = inflater.inflate(viewType == TYPE_MORE_HISTORY ? R.layout.item_msg_more_history : R.layout.item_msg_notification, parent, false);
        // This anonymous holder keeps no view references, so onBindViewHolder has to find the
        // child views each time.
        RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(view) {
        };
        // The listener is attached once per holder; a holder's viewType never changes, so
        // capturing it here is sound.
        view.setOnClickListener(v -> {
            // Taps are ignored while the holder has no adapter position, for example during a
            // removal.
            if (mListener == null || holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
            if (viewType == TYPE_MORE_HISTORY) mListener.onMoreHistoryClick();
            else mListener.onItemClick(holder.getAdapterPosition());
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The history row has nothing to bind.
        if (getItemViewType(position) != TYPE_MSG) return;
        PushBean<ExtrasNotification> bean = mList.get(position);
        ((TextView) holder.itemView.findViewById(R.id.tv_title)).setText(bean.getTitle());
        ((TextView) holder.itemView.findViewById(R.id.tv_content)).setText(bean.getContent());
        ((TextView) holder.itemView.findViewById(R.id.tv_time)).setText(bean.getFormatTime());
        holder.itemView.findViewById(R.id.iv_unread).setVisibility(bean.isUnread() ? View.VISIBLE : View.GONE);
    }
}
