/*
 * Feeds an expandable list with ad click costs. Each group is one record showing its click hour
 * and accumulated fee, and its children are that record's items, each showing a position name,
 * click count and fee. Groups and children inflate the same row layout and fill the same two text
 * views, and child names are indented with leading spaces. Group and child IDs are plain positions
 * and hasStableIds is false, so rows carry no identity across data changes.
 */
package com.nordelin.tjmy.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.bean.callback.AdCostRecordBean;

import java.util.List;
import java.util.Locale;

/**
 * 广告点击费用：按时段分组，组内为各位置的点击次数与费用
 */
public class AdCostRecordsAdapter extends BaseExpandableListAdapter {
    /**
     * Held by reference, not copied, so the caller's later edits to this list appear on the next
     * refresh.
     */
    private List<AdCostRecordBean> mList;

    public AdCostRecordsAdapter(List<AdCostRecordBean> list) {
        mList = list;
    }

    @Override
    public int getGroupCount() {
        return mList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A null item list counts as zero children, so the hour still shows as a group but expands
        // to nothing.
        List<AdCostRecordBean.Item> items = mList.get(groupPosition).getList();
        return items == null ? 0 : items.size();
    }

    @Override
    public AdCostRecordBean getGroup(int groupPosition) {
        return mList.get(groupPosition);
    }

    @Override
    public AdCostRecordBean.Item getChild(int groupPosition, int childPosition) {
        // This has no null guard on the item list; it is only asked for indexes below
        // getChildrenCount, which is zero when that list is null.
        return mList.get(groupPosition).getList().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated with attachToRoot false so the expandable list, not the inflater, attaches
            // the row.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_adcost_record, parent, false);
        }
        AdCostRecordBean bean = getGroup(groupPosition);
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(bean.getClickHour());
        ((TextView) convertView.findViewById(R.id.tv_fee)).setText(bean.getAccumulatedFee());
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_adcost_record, parent, false);
        }
        AdCostRecordBean.Item item = getChild(groupPosition, childPosition);
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(String.format(Locale.CHINA, "    %s  点击%d次", item.getPositionName(), item.getClickCount()));
        ((TextView) convertView.findViewById(R.id.tv_fee)).setText(item.getFee());
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Breakdown rows cannot be selected, so tapping them has no effect.
        return false;
    }
}
