/*
 * Shows a message list whose first adapter row is the system-notification summary from a PushBean,
 * followed by one row per ConversationBean. HEADER_COUNT is the offset between adapter and data
 * positions, and getDataPosition and getAdapterPosition convert between the two for the host. Both
 * row types share one layout, and each holder remembers its type so the shared click listener can
 * report it. Conversation rows prefer the latest local JMessage text message for the target phone
 * and otherwise fall back to the server's last message and time.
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
import com.nordelin.tjmy.bean.callback.ConversationBean;
import com.nordelin.tjmy.mvp.model.entity.PushBean;
import com.nordelin.tjmy.utils.GlideUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;

/**
 * 消息列表：第一行为系统通知（类型2），其后为个人会话（类型0）
 */
public class MessageListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int TYPE_CONVERSATION = 0;
    public static final int TYPE_SYSTEM_NOTIFICATION = 2;
    /**
     * The offset between adapter and list positions; every index conversion in this class adds or
     * subtracts it.
     */
    private static final int HEADER_COUNT = 1;

    public interface OnItemClickListener {
        /**
         * @param itemType 0 会话，2 系统通知
         * @param view     被点击的view（整行或头像）
         * @param pos      adapter中的位置
         */
        void onItemClick(int itemType, View view, int pos);
    }

    private final List<ConversationBean> mList;
    /**
     * May stay null, in which case the header shows empty content and time and no unread dot.
     */
    private PushBean mSystemNotification;
    private OnItemClickListener mListener;

    public MessageListAdapter(List<ConversationBean> list) {
        mList = list;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    /**
     * Only stores the value; the header row is not redrawn until the next notify call.
     */
    public void setSystemNotification(PushBean systemNotification) {
        mSystemNotification = systemNotification;
    }

    public int getHeaderCount() {
        return HEADER_COUNT;
    }

    /**
     * adapter位置转为会话列表位置，头部返回 -1
     */
    public int getDataPosition(int adapterPosition) {
        int pos = adapterPosition - HEADER_COUNT;
        // Example with 3 conversations: adapter position 0 maps to -1 (the header), 1 maps to 0, 3
        // maps to 2, and 4 maps to -1 because it is past the end.
        return pos < 0 || pos >= mList.size() ? -1 : pos;
    }

    /**
     * 会话列表位置转为adapter位置
     */
    public int getAdapterPosition(int dataPosition) {
        // There is no bounds check: any value is shifted by one, so -1 maps to 0, the header.
        return dataPosition + HEADER_COUNT;
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is the header; every other position is a conversation.
        return position < HEADER_COUNT ? TYPE_SYSTEM_NOTIFICATION : TYPE_CONVERSATION;
    }

    @Override
    public int getItemCount() {
        // Never less than one, because the header row stays even when there are no conversations.
        return HEADER_COUNT + mList.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Both view types inflate the same layout; viewType only decides how the row is bound and
        // which children can be tapped.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message_conversation, parent, false);
        return new Holder(view, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        Holder holder = (Holder) viewHolder;
        if (holder.type == TYPE_SYSTEM_NOTIFICATION) {
            holder.tvName.setText(R.string.start_system_notification);
            holder.ivAvatar.setImageResource(R.mipmap.start_notification);
            holder.tvContent.setText(mSystemNotification == null ? "" : mSystemNotification.getContent());
            holder.tvTime.setText(mSystemNotification == null ? "" : mSystemNotification.getFormatTime());
            // The header's unread dot follows the notification's flag; for conversation rows it is
            // always hidden further down.
            holder.vUnread.setVisibility(mSystemNotification != null && mSystemNotification.isUnread() ? View.VISIBLE : View.GONE);
        } else {
            ConversationBean bean = mList.get(position - HEADER_COUNT);
            holder.tvName.setText(bean.getTargetName());
            // 本机收发过的会话显示极光会话里的最后一条，其余用服务端会话列表的
            Conversation conversation = JMessageClient.getSingleConversation(bean.getTargetPhone());
            // A conversation unknown to the local client gives null here and takes the server
            // fallback.
            Message latest = conversation == null ? null : conversation.getLatestMessage();
            // A latest message that is not text content also falls back to the server's last
            // message and time.
            if (latest != null && latest.getContent() instanceof TextContent) {
                holder.tvContent.setText(((TextContent) latest.getContent()).getText());
                // The local message time is formatted as month-day hour:minute, while the fallback
                // shows the server time string as given.
                holder.tvTime.setText(new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(new Date(latest.getCreateTime())));
            } else {
                holder.tvContent.setText(bean.getLastMessage());
                holder.tvTime.setText(bean.getLastTime());
            }
            holder.vUnread.setVisibility(View.GONE);
            // The same placeholder image is used while loading and on error.
            GlideUtils.loadImageViewLoding(holder.itemView.getContext(), bean.getTargetAvatarUrl(), holder.ivAvatar, R.mipmap.icon_head_log, R.mipmap.icon_head_log);
        }
    }

    class Holder extends RecyclerView.ViewHolder {
        final int type;
        final ImageView ivAvatar;
        final TextView tvName;
        final TextView tvContent;
        final TextView tvTime;
        final View vUnread;

        Holder(View itemView, int type) {
            super(itemView);
            this.type = type;
            ivAvatar = itemView.findViewById(R.id.iv_avatar);
            tvName = itemView.findViewById(R.id.tv_name);
            tvContent = itemView.findViewById(R.id.tv_content);
            tvTime = itemView.findViewById(R.id.tv_time);
            vUnread = itemView.findViewById(R.id.v_unread);
            View.OnClickListener listener = v -> {
                // The position is read when the tap happens, so it is the current adapter position
                // and not a data index; hosts convert it with getDataPosition.
                int pos = getAdapterPosition();
                if (mListener != null && pos != RecyclerView.NO_POSITION)
                    mListener.onItemClick(this.type, v, pos);
            };
            itemView.setOnClickListener(listener);
            // Only conversation rows make the avatar tappable; the header reports taps on the
            // whole row only.
            if (type == TYPE_CONVERSATION) ivAvatar.setOnClickListener(listener);
        }
    }
}
