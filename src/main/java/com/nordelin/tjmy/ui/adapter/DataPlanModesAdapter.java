/*
 * The same single-selection list as the duration options, but over plain strings in the same
 * item_dataplan_option row layout, with the chosen row shown by the activated state of its text.
 */
package com.nordelin.tjmy.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.nordelin.tjmy.R;

import java.util.List;

/**
 * 缴费方式（按面积、按租金），-1 表示未选中
 */
public class DataPlanModesAdapter extends BaseAdapter {
    private List<String> mList;
    /**
     * Index of the highlighted row; nothing checks it against the list size.
     */
    private int mSelectedPosition = -1;

    public DataPlanModesAdapter(List<String> list) {
        mList = list;
    }

    public void setSelectedPosition(int position) {
        mSelectedPosition = position;
        // A full redraw moves the highlight from the old row to the new one.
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
    public String getItem(int position) {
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
        TextView tvName = convertView.findViewById(R.id.tv_name);
        tvName.setText(mList.get(position));
        // Reset on every getView so recycled rows do not keep an earlier highlight.
        tvName.setActivated(position == mSelectedPosition);
        return convertView;
    }
}
