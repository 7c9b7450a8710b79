/*
 * Shows ad positions as checkable rows with name and price. Tapping a row flips the checked flag
 * on its bean in place, syncs the view and reports the new state to the listener. The selection
 * lives in the beans themselves, so the caller reads it back from the list it passed in.
 */
package com.nordelin.tjmy.ui.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.mvp.model.entity.AdPositionBean;

import java.util.List;
import java.util.Locale;

/**
 * 可多选的投放位置，点击切换选中并回调
 */
public class AdPositionsAdapter extends RecyclerView.Adapter<AdPositionsAdapter.Holder> {
    private List<AdPositionBean> mList;
    private OnItemClickListener mListener;

    public AdPositionsAdapter(List<AdPositionBean> list) {
        mList = list;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_adposition, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        AdPositionBean bean = mList.get(position);
        // Name and charge go on two lines, with the charge at two decimals; a charge of 3.5 shows
        // as "3.50元".
        holder.ctvName.setText(String.format(Locale.CHINA, "%s\n%.2f元", bean.getName(), bean.getCharge()));
        // Restored from the bean on every bind, since a recycled holder still shows the previous
        // row's checked state.
        holder.ctvName.setChecked(bean.isChecked());
        holder.ctvName.setOnClickListener(v -> {
            // Taken at click time; a negative value means the row is being removed, and the tap is
            // ignored.
            int pos = holder.getAdapterPosition();
            if (pos < 0) return;
            AdPositionBean item = mList.get(pos);
            // The bean is changed first, then the view is synced to it, then the listener gets the
            // new value; no notify call is made, so only this holder is redrawn.
            item.setChecked(!item.isChecked());
            holder.ctvName.setChecked(item.isChecked());
            if (mListener != null) mListener.onItemClick(pos, item.isChecked());
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public interface OnItemClickListener {
        void onItemClick(int position, boolean checked);
    }

    static class Holder extends RecyclerView.ViewHolder {
        CheckedTextView ctvName;

        Holder(View itemView) {
            super(itemView);
            ctvName = itemView.findViewById(R.id.ctv_name);
        }
    }
}
