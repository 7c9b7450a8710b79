/*
 * Lists team members' works waiting for review, one row per work with its name and last-modified
 * time, and forwards row taps by position to a host listener. The caller owns the list and must
 * notify the adapter after changing it.
 */
package com.nordelin.tjmy.ui.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.bean.callback.TeamWorkAuditBean;

import java.util.List;

/**
 * 团队成员待审核的作品：名称与上次修改时间，点击行交给宿主
 */
public class TeamWorkAuditsAdapter extends RecyclerView.Adapter<TeamWorkAuditsAdapter.ViewHolder> {
    /**
     * The same list object the caller passed in; size and rows come from it on every call.
     */
    private final List<TeamWorkAuditBean> mList;
    /**
     * Null until setOnItemClickListener is called; taps are ignored meanwhile.
     */
    private OnItemClickListener mListener;

    public interface OnItemClickListener {
        void onItemClick(int pos);
    }

    public TeamWorkAuditsAdapter(List<TeamWorkAuditBean> list) {
        mList = list;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_team_work_audit, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        TeamWorkAuditBean bean = mList.get(position);
        holder.tvName.setText(bean.getWorksName());
        holder.tvTime.setText(bean.getLastModified());
        // The click listener is set again on every bind; the adapter position is looked up at tap
        // time and may be -1 during a pending layout.
        holder.itemView.setOnClickListener(v -> {
            if (mListener != null) mListener.onItemClick(holder.getAdapterPosition());
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvTime;

        ViewHolder(View view) {
            super(view);
            tvName = view.findViewById(R.id.tv_name);
            tvTime = view.findViewById(R.id.tv_time);
        }
    }
}
