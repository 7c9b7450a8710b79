/*
 * Lists income records of one type, showing the goods name, trade time, the record's return
 * description and its return amount. The income type is only stored, and the caller reads it back
 * through getIncomeType. Row taps go to an optional listener with the row view and the current
 * adapter position.
 */
package com.nordelin.tjmy.ui.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.bean.callback.IncomeRecBean;

import java.util.List;
import java.util.Locale;

/**
 * 各类收益记录；incomeType 与 CanWithdrawalSoonRecordsActivity 一致（7 商品销售 ...）
 */
public class IncomeRecordsV2Adapter extends RecyclerView.Adapter<IncomeRecordsV2Adapter.Holder> {
    /**
     * A bounded wildcard, so lists of any IncomeRecBean subtype can be passed; the adapter only
     * reads from them.
     */
    private List<? extends IncomeRecBean> mList;
    private int mIncomeType;
    private OnItemClickListener mListener;

    public IncomeRecordsV2Adapter(List<? extends IncomeRecBean> list, int incomeType) {
        mList = list;
        mIncomeType = incomeType;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Shares the item_income_record layout and view ids with the flow-promotion income list.
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_income_record, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        IncomeRecBean bean = mList.get(position);
        holder.tvName.setText(bean.getGoodsName());
        holder.tvTime.setText(bean.getTradeTime());
        holder.tvDesc.setText(bean.getReturnDesc());
        // Always signed with two decimals, e.g. 8.5 shows "+8.50".
        holder.tvIncome.setText(String.format(Locale.CHINA, "+%.2f", bean.getReturnAmount()));
        holder.itemView.setOnClickListener(v -> {
            // The position is read at tap time, so it follows moves made after binding.
            if (mListener != null) mListener.onItemClick(v, holder.getAdapterPosition());
        });
    }

    @Override
    public int getItemCount() {
        // The list must not be null, since its size is read directly.
        return mList.size();
    }

    public int getIncomeType() {
        return mIncomeType;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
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
