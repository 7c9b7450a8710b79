/*
 * Lists flow-promotion income records, each showing the buyer's name, trade time, recharged amount
 * and earned return from an IncomeRecordBean. Taps on a whole row go to an optional listener with
 * the row's current adapter position.
 */
package com.nordelin.tjmy.ui.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.bean.callback.IncomeRecordBean;

import java.util.List;
import java.util.Locale;

/**
 * 流量推广收益记录
 */
public class FlowPromotionIncomeRecordsAdapter extends RecyclerView.Adapter<FlowPromotionIncomeRecordsAdapter.Holder> {
    /**
     * Must not be null, because getItemCount reads its size directly.
     */
    private List<IncomeRecordBean> mList;
    private OnItemClickListener mListener;

    public FlowPromotionIncomeRecordsAdapter(List<IncomeRecordBean> list) {
        mList = list;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Uses the same item_income_record layout and view ids as the general income record list.
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_income_record, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        IncomeRecordBean bean = mList.get(position);
        holder.tvName.setText(bean.getBuyerName());
        holder.tvTime.setText(bean.getTradeTime());
        // Two decimals with a 元 suffix, e.g. a trade fee of 12.5 shows "充值金额 12.50元".
        holder.tvDesc.setText(String.format(Locale.CHINA, "充值金额 %.2f元", bean.getTradeFee()));
        // The return amount always gets a leading plus sign, e.g. 3 becomes "+3.00".
        holder.tvIncome.setText(String.format(Locale.CHINA, "+%.2f", bean.getReturnAmount()));
        holder.itemView.setOnClickListener(v -> {
            // A negative adapter position means the holder is no longer bound to an item, so such
            // taps are ignored.
            if (mListener != null && holder.getAdapterPosition() >= 0) mListener.onItemClick(holder.getAdapterPosition());
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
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
