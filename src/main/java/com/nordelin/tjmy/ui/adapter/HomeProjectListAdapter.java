/*
 * Drives a staggered-grid list of project cards from ProjectShowBean, with an optional full-width
 * statement row after the last card. That footer exists only while the flag is on and the list is
 * non-empty, and it always sits at position mList.size(). The list is held by reference, so the
 * caller edits it and then calls setIsShowStatement or notifyItemRangeInsertedCus, which send the
 * notifications that keep the footer's position right. Card taps go to one listener with the
 * tapped child view, or null for the card itself.
 */
package com.nordelin.tjmy.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.bean.callback.ProjectShowBean;
import com.nordelin.tjmy.mvp.model.entity.StatementHolder;
import com.nordelin.tjmy.utils.GlideUtils;

import java.util.List;

/**
 * 作品瀑布流列表适配器，列表到底时在末尾显示声明
 */
public class HomeProjectListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_STATEMENT = 1;

    public interface OnItemClickListener {
        /**
         * @param view 点击整项时为 null，否则为被点击的子view
         */
        void onItemClick(View view, int position);
    }

    /**
     * Used only for image loading in onBindViewHolder.
     */
    private final Context mContext;
    private final List<ProjectShowBean> mList;
    private OnItemClickListener mListener;
    private boolean mIsShowStatement;

    public HomeProjectListAdapter(Context context, List<ProjectShowBean> list) {
        mContext = context;
        mList = list;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    /**
     * 是否在列表末尾显示声明（在改动列表之前调用：声明项的出现或消失随即通知）
     */
    public void setIsShowStatement(boolean isShowStatement) {
        // A notification is sent only on a real change with a non-empty list, because an empty
        // list has no footer either way; e.g. with 12 items, turning it on inserts at position 12.
        boolean changed = isShowStatement != mIsShowStatement;
        mIsShowStatement = isShowStatement;
        if (changed && !mList.isEmpty()) {
            if (isShowStatement) notifyItemInserted(mList.size());
            else notifyItemRemoved(mList.size());
        }
    }

    /**
     * 追加数据后刷新，声明项随之后移；原列表为空时声明项随这些项一起出现
     */
    public void notifyItemRangeInsertedCus(int positionStart, int itemCount) {
        // By this call the list must already hold the new items. If the list was empty, the footer
        // was not shown before, so it is announced together with them; e.g. 10 items added at 0
        // notify 11 inserts.
        notifyItemRangeInserted(positionStart, mIsShowStatement && positionStart == 0 ? itemCount + 1 : itemCount);
        if (mIsShowStatement && positionStart > 0) {
            // For an append, e.g. 5 items after 10, the footer moves from position 10 to 15 and is
            // rebound there.
            notifyItemChanged(mList.size());
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Every position past the last card is the statement row.
        return position < mList.size() ? TYPE_ITEM : TYPE_STATEMENT;
    }

    @Override
    public int getItemCount() {
        return mList.size() + (mIsShowStatement && mList.size() > 0 ? 1 : 0);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_STATEMENT) {
            View view = inflater.inflate(R.layout.item_statement, parent, false);
            // Built as StaggeredGridLayoutManager params, because only these carry the full-span
            // flag.
            StaggeredGridLayoutManager.LayoutParams lp = new StaggeredGridLayoutManager.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // 声明占满整行
            lp.setFullSpan(true);
            view.setLayoutParams(lp);
            return new StatementHolder(view);
        }
        return new Holder(inflater.inflate(R.layout.item_home_project, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // Statement holders have no data to bind, so they are skipped.
        if (!(viewHolder instanceof Holder)) return;
        Holder holder = (Holder) viewHolder;
        ProjectShowBean bean = mList.get(position);
        holder.tvTitle.setText(bean.getModelName());
        holder.tvUserName.setText(bean.getOwner());
        holder.tvLikeNum.setText(String.valueOf(bean.getLikeNum()));
        // A distance, when present, is shown in place of the store name.
        holder.tvLocation.setText(TextUtils.isEmpty(bean.getLinearDist()) ? bean.getPoiName() : bean.getLinearDist());
        GlideUtils.loadImageViewLoding(mContext, bean.getCoverUrl(), holder.ivCover, R.mipmap.classify_picture, R.mipmap.classify_picture);
        GlideUtils.loadImageViewLoding(mContext, bean.getAvatarUrl(), holder.ivUserIcon, R.mipmap.icon_head_log, R.mipmap.icon_head_log);
    }

    class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {
        final ImageView ivCover;
        final TextView tvTitle;
        final ImageView ivUserIcon;
        final TextView tvUserName;
        final TextView tvLikeNum;
        final View llLocation;
        final TextView tvLocation;

        Holder(View itemView) {
            super(itemView);
            ivCover = itemView.findViewById(R.id.iv_cover);
            tvTitle = itemView.findViewById(R.id.tv_title);
            ivUserIcon = itemView.findViewById(R.id.iv_user_icon);
            tvUserName = itemView.findViewById(R.id.tv_user_name);
            tvLikeNum = itemView.findViewById(R.id.tv_like_num);
            llLocation = itemView.findViewById(R.id.ll_location);
            tvLocation = itemView.findViewById(R.id.tv_location);
            itemView.setOnClickListener(this);
            ivUserIcon.setOnClickListener(this);
            // There are three click targets: the whole card, the avatar and the location row.
            llLocation.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            if (mListener == null || position == RecyclerView.NO_POSITION) return;
            // The card itself is reported as null, and a child as its own view, e.g. the avatar
            // passes ivUserIcon.
            mListener.onItemClick(v == itemView ? null : v, position);
        }
    }
}
