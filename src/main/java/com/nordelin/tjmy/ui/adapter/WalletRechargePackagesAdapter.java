/*
 * Feeds a grid of recharge packages, showing each package's name and price, and marks one cell as
 * chosen. The host calls setSelectedPosition, which stores the index and redraws all cells so that
 * only the matching one is activated.
 */
package com.nordelin.tjmy.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.bean.callback.RechargePackageBean;

import java.util.List;
import java.util.Locale;

/**
 * 充值套餐网格，选中项高亮
 */
public class WalletRechargePackagesAdapter extends BaseAdapter {
    private List<RechargePackageBean> mList;
    /**
     * -1 means no package is chosen, since no real position is negative.
     */
    private int mSelectedPosition = -1;

    public WalletRechargePackagesAdapter(List<RechargePackageBean> list) {
        mList = list;
    }

    public void setSelectedPosition(int position) {
        mSelectedPosition = position;
        // Redraws every cell so the previously chosen one loses its activated state too.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public RechargePackageBean getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses a recycled cell when one is given; its views are looked up again on each call.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_walletrecharge_package, parent, false);
        }
        RechargePackageBean bean = mList.get(position);
        TextView tvName = convertView.findViewById(R.id.tv_name);
        TextView tvPrice = convertView.findViewById(R.id.tv_price);
        tvName.setText(bean.getProductName());
        // The fee is divided by 100 and shown with two decimals: a fee of 1990 shows as "19.90元".
        tvPrice.setText(String.format(Locale.CHINA, "%.2f元", bean.getProductTotalFee() / 100.0));
        // Set on every call, so a recycled cell never keeps another position's activated state.
        convertView.setActivated(position == mSelectedPosition);
        return convertView;
    }
}
