/*
 * Lists retained parameters as read-only name and value rows, with no click handling. The list is
 * kept by reference and may be null.
 */
package com.nordelin.tjmy.ui.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.bean.callback.RetainedParamBean;

import java.util.List;

/**
 * 协议中的保留参数：名称与数值
 */
public class RetainedParamsAdapter extends RecyclerView.Adapter<RetainedParamsAdapter.ViewHolder> {
    private final List<RetainedParamBean> mList;

    public RetainedParamsAdapter(List<RetainedParamBean> list) {
        mList = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_retained_param, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Name and value are read from the same entry, and nothing else is bound on the row.
        holder.tvName.setText(mList.get(position).getName());
        holder.tvValue.setText(mList.get(position).getValue());
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return mList == null ? 0 : mList.size();
    }

    /**
     * Caches the name and value text views of a row.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvValue;

        ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            tvValue = itemView.findViewById(R.id.tv_value);
        }
    }
}
