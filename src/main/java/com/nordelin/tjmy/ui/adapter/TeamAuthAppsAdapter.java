/*
 * Shows a list of team authentication applications, one row each with identity name, status text
 * and apply time, and reports row taps to the host by position. The host passes the list in and
 * keeps it, and onBindViewHolder reads it by position, so the host must notify the adapter after
 * changing it.
 */
package com.nordelin.tjmy.ui.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.bean.callback.TeamAuthAppBean;

import java.util.List;

/**
 * 团队成员的认证申请：身份、状态与申请时间，点击行交给宿主
 */
public class TeamAuthAppsAdapter extends RecyclerView.Adapter<TeamAuthAppsAdapter.ViewHolder> {
    /**
     * Held by reference, not copied; getItemCount and binding read it live on every call.
     */
    private final List<TeamAuthAppBean> mList;
    /**
     * Optional; until setOnItemClickListener is called, taps do nothing.
     */
    private OnItemClickListener mListener;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public TeamAuthAppsAdapter(List<TeamAuthAppBean> list) {
        mList = list;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_team_auth_app, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        TeamAuthAppBean bean = mList.get(position);
        holder.tvName.setText(bean.getIdentityName());
        holder.tvStatus.setText(bean.getApplyStatusDesc());
        holder.tvTime.setText(bean.getApplyTime());
        // The position is read when tapped, not captured at bind time, so it stays correct after
        // rows move; it can be -1 (RecyclerView.NO_POSITION) while a layout is pending, and the
        // listener receives that value as it is.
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
        TextView tvStatus;
        TextView tvTime;

        ViewHolder(View view) {
            super(view);
            tvName = view.findViewById(R.id.tv_name);
            tvStatus = view.findViewById(R.id.tv_status);
            tvTime = view.findViewById(R.id.tv_time);
        }
    }
}
