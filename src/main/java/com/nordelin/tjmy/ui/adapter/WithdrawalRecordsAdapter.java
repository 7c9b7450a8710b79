/*
 * Lists withdrawal records, each row showing amount, method, state, creation time and trade
 * number, plus a copy control. Only the copy control is clickable. Its tap goes to the host with
 * the tapped view and the row position, and the host decides what to do with them.
 */
package com.nordelin.tjmy.ui.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.bean.callback.WithdrawalRecordBean;

import java.util.List;

/**
 * 提现记录，单号可复制
 */
public class WithdrawalRecordsAdapter extends RecyclerView.Adapter<WithdrawalRecordsAdapter.Holder> {
    /**
     * The caller's list, used directly; after adding records the caller must notify the adapter.
     */
    private List<WithdrawalRecordBean> mList;
    private OnItemClickListener mListener;

    public WithdrawalRecordsAdapter(List<WithdrawalRecordBean> list) {
        mList = list;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_withdrawal_record, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        WithdrawalRecordBean bean = mList.get(position);
        holder.tvAmount.setText(bean.getAmount());
        holder.tvWay.setText(bean.getWithdrawalWay());
        holder.tvState.setText(bean.getStateDesc());
        holder.tvTime.setText(bean.getCreateTime());
        holder.tvTradeNo.setText(bean.getPartnerTradeNo());
        // Tapping elsewhere on the row does nothing. The position is read at tap time and is -1 if
        // the row is mid-layout.
        holder.tvCopy.setOnClickListener(v -> {
            if (mListener != null) mListener.onItemClick(v, holder.getAdapterPosition());
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public interface OnItemClickListener {
        /**
         * view is the tapped copy control; position indexes the caller's list.
         */
        void onItemClick(View view, int position);
    }

    static class Holder extends RecyclerView.ViewHolder {
        /**
         * Looked up once per holder and reused across binds.
         */
        TextView tvAmount, tvWay, tvState, tvTime, tvTradeNo, tvCopy;

        Holder(View itemView) {
            super(itemView);
            tvAmount = itemView.findViewById(R.id.tv_amount);
            tvWay = itemView.findViewById(R.id.tv_way);
            tvState = itemView.findViewById(R.id.tv_state);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvTradeNo = itemView.findViewById(R.id.tv_trade_no);
            tvCopy = itemView.findViewById(R.id.tv_copy);
        }
    }
}
