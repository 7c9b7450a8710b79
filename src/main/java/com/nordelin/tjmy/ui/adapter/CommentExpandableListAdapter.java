/*
 * Shows comments as an expandable list: each top-level comment is a group with avatar, name,
 * content, time and like state, and its replies are children rendered as one line of text. A tap
 * on the like icon or like count reports the group position to the host. The adapter never changes
 * like state itself, so the host has to update the bean and refresh. IDs are plain positions and
 * not stable.
 */
package com.nordelin.tjmy.ui.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.bean.CommentBean;
import com.nordelin.tjmy.bean.SubCommentBean;
import com.nordelin.tjmy.utils.GlideUtils;

import java.util.List;

/**
 * 评论：一级评论为组（头像、昵称、内容、点赞），回复为子项（“甲 回复 乙：内容”）
 */
public class CommentExpandableListAdapter extends BaseExpandableListAdapter {
    /**
     * Held by reference; the host's changes to these beans show on the next refresh.
     */
    private final List<CommentBean> mList;
    private OnLikeClickListener mOnLikeClickListener;

    public interface OnLikeClickListener {
        void onLikeClick(int position);
    }

    public CommentExpandableListAdapter(List<CommentBean> list) {
        mList = list;
    }

    public void setOnLikeClickListener(OnLikeClickListener listener) {
        mOnLikeClickListener = listener;
    }

    @Override
    public int getGroupCount() {
        // A null list shows no groups, so the other methods are never asked for an index.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        List<SubCommentBean> subComments = mList.get(groupPosition).getSubComments();
        // Null replies count as zero children, so the comment still shows but expands to nothing.
        return subComments == null ? 0 : subComments.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // There is no null guard here; the list only asks for child indexes below
        // getChildrenCount.
        return mList.get(groupPosition).getSubComments().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null)
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_comment_parent, parent, false);
        CommentBean bean = mList.get(groupPosition);
        ImageView ivAvatar = convertView.findViewById(R.id.iv_avatar);
        TextView tvName = convertView.findViewById(R.id.tv_username);
        TextView tvContent = convertView.findViewById(R.id.tv_content);
        TextView tvTime = convertView.findViewById(R.id.tv_time);
        ImageView ivLike = convertView.findViewById(R.id.iv_comment_like);
        TextView tvLikeNum = convertView.findViewById(R.id.tv_comment_like_num);
        GlideUtils.loadImageView(parent.getContext(), bean.getFromAvatarUrl(), ivAvatar);
        tvName.setText(bean.getFromName());
        tvContent.setText(bean.getContent());
        tvTime.setText(bean.getCreateTime());
        // Set on every bind so a recycled row does not keep the previous comment's like state.
        ivLike.setSelected(bean.isLiked());
        tvLikeNum.setText(String.valueOf(bean.getLikeNum()));
        // groupPosition is captured at bind time; it matches the data only as long as the host
        // refreshes after changing the list, which rebinds the rows.
        View.OnClickListener likeListener = v -> {
            if (mOnLikeClickListener != null)
                mOnLikeClickListener.onLikeClick(groupPosition);
        };
        ivLike.setOnClickListener(likeListener);
        tvLikeNum.setOnClickListener(likeListener);
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null)
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_comment_child, parent, false);
        SubCommentBean bean = mList.get(groupPosition).getSubComments().get(childPosition);
        TextView tvContent = convertView.findViewById(R.id.tv_content);
        // A null sender becomes an empty string so the line does not begin with "null".
        String from = bean.getFromName() == null ? "" : bean.getFromName();
        // Null and empty target names both pick the short form "甲：内容"; otherwise the line reads "甲
        // 回复 乙：内容".
        if (TextUtils.isEmpty(bean.getToName())) {
            tvContent.setText(String.format("%s：%s", from, bean.getContent()));
        } else {
            tvContent.setText(String.format("%s 回复 %s：%s", from, bean.getToName(), bean.getContent()));
        }
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Replies are selectable, so the list's child-click handling receives taps on them.
        return true;
    }
}
