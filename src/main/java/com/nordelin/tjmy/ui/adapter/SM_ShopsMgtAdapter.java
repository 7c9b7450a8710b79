/*
 * Lists projects in a RecyclerView. Each row shows a cover, name, time, address, view count and an
 * optional note, plus action buttons whose visibility follows the logged-in user's menu
 * permissions. The constructor reads those permissions once from NordelinLoginManager and derives
 * two separator flags from them, so later permission changes do not reach an existing adapter.
 * onBindViewHolder fills the row and sends every button click to a single OnItemClickListener with
 * the clicked view and the current adapter position.
 */
package com.nordelin.tjmy.ui.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.SealsApplication;
import com.nordelin.tjmy.base.NordelinLoginManager;
import com.nordelin.tjmy.bean.callback.ProjectShowBean;
import com.nordelin.tjmy.mvp.model.entity.UIPermissions;
import com.nordelin.tjmy.utils.GlideUtils;

import java.util.List;
import java.util.Locale;

/**
 * A simple {@link RecyclerView.Adapter} subclass.
 */
public class SM_ShopsMgtAdapter extends RecyclerView.Adapter<SM_ShopsMgtAdapter.ViewHolder> {

    /**
     * Backing list, held by reference. It may be null, and getItemCount then reports zero rows.
     */
    private List<ProjectShowBean> mList;
    private OnItemClickListener mOnItemClickListener;
    /**
     * Whether the user's menus contain goods management, edit and share. These are fixed at
     * construction.
     */
    private boolean mCanGoodsMgt, mCanEdit, mCanShare;
    /**
     * Visibility flags for the two separator views, derived once in the constructor.
     */
    private boolean mShowBoundary1, mShowBoundary2;


    /**
     * Binding wires clicks only while a listener is set, so a row bound before this call has no
     * handlers until it is bound again.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public SM_ShopsMgtAdapter(List<ProjectShowBean> list) {
        mList = list;
        mCanGoodsMgt = NordelinLoginManager.getInstance().getPersonalInfo().getMenus().contains(UIPermissions.SPACE_MGT.WORKS_MGT.SHOP_GOODS_MGT);
        mCanEdit = NordelinLoginManager.getInstance().getPersonalInfo().getMenus().contains(UIPermissions.SPACE_MGT.WORKS_MGT.EDIT.ALL);
        mCanShare = NordelinLoginManager.getInstance().getPersonalInfo().getMenus().contains(UIPermissions.SPACE_MGT.WORKS_MGT.SHARE);

        // boundary1 needs goods management plus edit or share, and boundary2 needs both edit and
        // share. For example, goods management with share alone shows boundary1 only, and edit
        // alone shows neither.
        if (mCanGoodsMgt && (mCanEdit || mCanShare)) {
            mShowBoundary1 = true;
        }
        if (mCanEdit && mCanShare) {
            mShowBoundary2 = true;
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.item_sm_shops_mgt, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // The image loads with the application context from SealsApplication rather than the row's
        // own context.
        GlideUtils.loadImageViewNoCache(SealsApplication.getInstance().getApplicationContext()
                , mList.get(position).getCoverUrl(), holder.ivCover);
        holder.tvProjectName.setText(mList.get(position).getModelName());
        holder.tvTime.setText(mList.get(position).getCreateTime());
        holder.tvAddress.setText(mList.get(position).getAddress());
        // For example, a page-view count of 35 is shown as 浏览量：35.
        holder.tvPageViews.setText(String.format(Locale.CHINA,"浏览量：%d",mList.get(position).getPv()));
        holder.tvNote.setText(mList.get(position).getNote());
        // The note line is hidden when the note is null or has zero length.
        holder.tvNote.setVisibility(TextUtils.isEmpty(mList.get(position).getNote()) ? View.GONE : View.VISIBLE);

        if (mOnItemClickListener != null) {
            // holder.getAdapterPosition() is read at click time so the index matches the list
            // after inserts or removals. It can be RecyclerView.NO_POSITION while the row is being
            // removed.
            holder.btnMore.setOnClickListener(view -> {
                mOnItemClickListener.onItemClick(view, holder.getAdapterPosition());
            });
            holder.llGoodsMgt.setOnClickListener(view -> {
                mOnItemClickListener.onItemClick(view, holder.getAdapterPosition());
            });
            holder.llEdit.setOnClickListener(view -> {
                mOnItemClickListener.onItemClick(view, holder.getAdapterPosition());
            });
            holder.llShare.setOnClickListener(view -> {
                mOnItemClickListener.onItemClick(view, holder.getAdapterPosition());
            });
            holder.llShow.setOnClickListener(view -> {
                mOnItemClickListener.onItemClick(view, holder.getAdapterPosition());
            });
        }

        // Visibility is set again on every bind because holders are recycled between rows.
        holder.llGoodsMgt.setVisibility(mCanGoodsMgt ? View.VISIBLE : View.GONE);
        holder.llEdit.setVisibility(mCanEdit ? View.VISIBLE : View.GONE);
        holder.llShare.setVisibility(mCanShare ? View.VISIBLE : View.GONE);

        holder.boundary1.setVisibility(mShowBoundary1 ? View.VISIBLE : View.GONE);
        holder.boundary2.setVisibility(mShowBoundary2 ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    /**
     * Looks up all row views once, in the constructor, so later binds reuse them without searching
     * again.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * 封面图
         */
        ImageView ivCover;
        /**
         * 项目名称
         */
        TextView tvProjectName;
        /**
         * 时间
         */
        TextView tvTime;
        /**
         * 地址
         */
        TextView tvAddress;
        /**
         * 浏览量
         */
        TextView tvPageViews;
        /**
         * 更多
         */
        ImageView btnMore;
        /**
         * 商品管理
         */
        LinearLayout llGoodsMgt;
        /**
         * Its click is wired with the others, but unlike the other action rows this adapter never
         * sets its visibility.
         */
        LinearLayout llShow;
        /**
         * 编辑
         */
        LinearLayout llEdit;
        /**
         * 分享
         */
        LinearLayout llShare;
        /**
         * 备注
         */
        TextView tvNote;

        /**
         * Separators shown or hidden by mShowBoundary1 and mShowBoundary2.
         */
        View boundary1, boundary2;

        public ViewHolder(View view) {
            super(view);
            ivCover = view.findViewById(R.id.iv_cover);
            tvProjectName = view.findViewById(R.id.tv_project_name);
            tvTime = view.findViewById(R.id.tv_time);
            tvAddress = view.findViewById(R.id.tv_address);
            tvPageViews = view.findViewById(R.id.tv_page_views);
            btnMore = view.findViewById(R.id.btn_more);
            llGoodsMgt = view.findViewById(R.id.ll_goods_mgt);
            llEdit = view.findViewById(R.id.ll_edit);
            llShare = view.findViewById(R.id.ll_share);
            boundary1 = view.findViewById(R.id.boundary1);
            boundary2 = view.findViewById(R.id.boundary2);
            llShow = view.findViewById(R.id.ll_show);
            tvNote = view.findViewById(R.id.tv_note);
        }
    }

    /**
     * Receives every click from a row. view is the control that was hit, and position is the
     * adapter position at click time.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

}
