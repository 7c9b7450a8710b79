/*
 * Lists consumption records in the income record row layout: the flow label fills the name, the
 * record date fills the time, the description is left empty and the fee is shown as a negative
 * amount.
 */
package com.nordelin.tjmy.ui.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.mvp.model.entity.ConsumptionRecordBean;

import java.util.List;
import java.util.Locale;

/**
 * 消费记录
 */
public class ConsumptionRecordsAdapter extends RecyclerView.Adapter<ConsumptionRecordsAdapter.Holder> {
    private List<ConsumptionRecordBean> mList;

    public ConsumptionRecordsAdapter(List<ConsumptionRecordBean> list) {
        mList = list;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_income_record, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        ConsumptionRecordBean bean = mList.get(position);
        holder.tvName.setText(bean.getFlow());
        holder.tvTime.setText(bean.getRecordDate());
        // The shared layout's description field is emptied on each bind, since spending records
        // have nothing to put there.
        holder.tvDesc.setText("");
        // The minus sign is added here rather than taken from the data, and Locale.CHINA fixes the
        // decimal point; a fee of 12.5 shows as "-12.50".
        holder.tvIncome.setText(String.format(Locale.CHINA, "-%.2f", bean.getFee()));
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        TextView tvName, tvTime, tvDesc, tvIncome;

        Holder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvDesc = itemView.findViewById(R.id.tv_desc);
            tvIncome = itemView.findViewById(R.id.tv_income);
        }
    }
}
