/*
 * Backs a list of rental duration options and keeps one selected index, shown through the
 * activated state of each row's text. setSelectedPosition stores the index and redraws every row.
 * -1 means nothing is selected.
 */
package com.nordelin.tjmy.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.mvp.model.entity.DataPlanBean;

import java.util.List;
import java.util.Locale;

/**
 * 云商空间租赁时长，-1 表示未选中
 */
public class DataPlanDurationsAdapter extends BaseAdapter {
    private List<DataPlanBean> mList;
    /**
     * No range check is made; an index outside the list just highlights no row.
     */
    private int mSelectedPosition = -1;

    public DataPlanDurationsAdapter(List<DataPlanBean> list) {
        mList = list;
    }

    public void setSelectedPosition(int position) {
        mSelectedPosition = position;
        // A full redraw, so the old row loses its highlight and the new one gains it.
        notifyDataSetChanged();
    }

    public int getSelectedPosition() {
        return mSelectedPosition;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public DataPlanBean getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dataplan_option, parent, false);
        }
        DataPlanBean bean = mList.get(position);
        TextView tvName = convertView.findViewById(R.id.tv_name);
        // Uses the plan's name when it has one, otherwise builds one from its month count; 6
        // months shows as "6个月".
        tvName.setText(bean.getName() != null ? bean.getName() : String.format(Locale.CHINA, "%d个月", bean.getMonth()));
        // Set on every getView so a recycled row drops a highlight it had for another position.
        tvName.setActivated(position == mSelectedPosition);
        return convertView;
    }
}
