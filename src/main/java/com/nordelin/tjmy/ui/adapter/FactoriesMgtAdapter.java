/*
 * Shows the user's factory projects as cards, filling each with a cover image, name, time,
 * address, page views and an optional note from a ProjectShowBean. The list is held by reference,
 * so the caller changes it and then notifies the adapter. The five action controls on a card share
 * one click callback. It reports the tapped view and the holder's current adapter position, and
 * the receiver tells the actions apart by the view.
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
import com.nordelin.tjmy.bean.callback.ProjectShowBean;
import com.nordelin.tjmy.utils.GlideUtils;

import java.util.List;
import java.util.Locale;

/**
 * 我的工厂列表：展示、展会、分享、编辑、更多
 */
public class FactoriesMgtAdapter extends RecyclerView.Adapter<FactoriesMgtAdapter.ViewHolder> {
    /**
     * getItemCount checks this for null, so a null list shows as empty and onBindViewHolder is
     * never reached for it.
     */
    private List<ProjectShowBean> mList;
    /**
     * Optional; while it is null, taps on the card controls do nothing.
     */
    private OnItemClickListener mOnItemClickListener;

    public FactoriesMgtAdapter(List<ProjectShowBean> list) {
        mList = list;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_factories_mgt, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ProjectShowBean bean = mList.get(position);
        // Loads with the application context rather than the item view's context, through the
        // no-cache helper.
        GlideUtils.loadImageViewNoCache(SealsApplication.getInstance().getApplicationContext(), bean.getCoverUrl(), holder.ivCover);
        holder.tvProjectName.setText(bean.getModelName());
        holder.tvTime.setText(bean.getCreateTime());
        holder.tvAddress.setText(bean.getAddress());
        // Page views render as an integer, e.g. a pv of 128 gives "浏览量：128".
        holder.tvPageViews.setText(String.format(Locale.CHINA, "浏览量：%d", bean.getPv()));
        holder.tvNote.setText(bean.getNote());
        // A null or empty note hides the note row, so the card leaves no blank gap.
        holder.tvNote.setVisibility(TextUtils.isEmpty(bean.getNote()) ? View.GONE : View.VISIBLE);
        // One listener is made per bind and shared by the more button and the four action rows.
        // The position is read at click time, so it follows moves made after binding.
        View.OnClickListener listener = view -> {
            if (mOnItemClickListener != null)
                mOnItemClickListener.onItemClick(view, holder.getAdapterPosition());
        };
        holder.btnMore.setOnClickListener(listener);
        holder.llShow.setOnClickListener(listener);
        holder.llExhibit.setOnClickListener(listener);
        holder.llShare.setOnClickListener(listener);
        holder.llEdit.setOnClickListener(listener);
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivCover;
        TextView tvProjectName;
        TextView tvTime;
        TextView tvAddress;
        TextView tvPageViews;
        TextView tvNote;
        ImageView btnMore;
        LinearLayout llShow;
        LinearLayout llExhibit;
        LinearLayout llShare;
        LinearLayout llEdit;

        ViewHolder(View view) {
            super(view);
            ivCover = view.findViewById(R.id.iv_cover);
            tvProjectName = view.findViewById(R.id.tv_project_name);
            tvTime = view.findViewById(R.id.tv_time);
            tvAddress = view.findViewById(R.id.tv_address);
            tvPageViews = view.findViewById(R.id.tv_page_views);
            tvNote = view.findViewById(R.id.tv_note);
            btnMore = view.findViewById(R.id.btn_more);
            llShow = view.findViewById(R.id.ll_show);
            llExhibit = view.findViewById(R.id.ll_exhibit);
            llShare = view.findViewById(R.id.ll_share);
            llEdit = view.findViewById(R.id.ll_edit);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
