/*
 * Shows each input tip from the base adapter as a row with its name and address. Each row's Tip is
 * read through getItem for the bound position. Click handling is handed to the base adapter on
 * every bind.
 */
package com.nordelin.tjmy.ui.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.base.BaseAdapter;
import com.amap.api.services.help.Tip;

/**
 * 全景地球搜索的输入提示：名称与地址，点击行（R.id.item）交给宿主
 */
public class PanoramaEarthMapSearchRetAdapter extends BaseAdapter<Tip, PanoramaEarthMapSearchRetAdapter.ViewHolder> {

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself; passing parent
        // still lets the layout's params resolve against it.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_panorama_earth_search_ret, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Tip tip = getItem(position);
        holder.tvName.setText(tip.getName());
        holder.tvAddress.setText(tip.getAddress());
        // Rebinding the click on every bind keeps a recycled row tied to the holder it now belongs
        // to.
        bindClick(holder.itemView, holder);
    }

    /**
     * Caches the two text views once per holder, so binding a row does no findViewById lookups.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvAddress;

        ViewHolder(View view) {
            super(view);
            tvName = view.findViewById(R.id.tv_name);
            tvAddress = view.findViewById(R.id.tv_address);
        }
    }
}
