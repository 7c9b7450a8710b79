/*
 * Shows today's total income. initDate writes today's date into the header and, when the network
 * is up, requests the statistics for that same date string. setIncomeStatistic then puts the
 * returned total into the text view.
 */
package com.nordelin.tjmy.ui.fragment;

import android.view.View;
import android.widget.TextView;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.base.BaseFragment;
import com.nordelin.tjmy.bean.callback.IncomeStatisticBean;
import com.nordelin.tjmy.mvp.contract.TodayProfitContract;
import com.nordelin.tjmy.mvp.presenter.TodayProfitPresenter;
import com.nordelin.tjmy.utils.ToolUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 今日收益
 */
public class TodayProfitFragment extends BaseFragment<TodayProfitContract.Presenter> implements TodayProfitContract.View {
    private TextView tvDate;
    private TextView tvTotal;

    public static TodayProfitFragment newInstance() {
        return new TodayProfitFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_todayprofit;
    }

    @Override
    public TodayProfitContract.Presenter setPresenter() {
        return new TodayProfitPresenter(this);
    }

    @Override
    public void initDate() {
        View root = getView();
        tvDate = root.findViewById(R.id.tv_date);
        tvTotal = root.findViewById(R.id.tv_total);
        root.findViewById(R.id.btn_back).setOnClickListener(v -> getActivity().onBackPressed());
        // One string is both shown and sent, so the label and the request always name the same
        // day; it comes from the device clock and default time zone.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
        tvDate.setText(today);
        if (ToolUtils.isOpenNetwork(getContext())) {
            presenter.getIncomeStatistic(today);
        }
    }

    @Override
    public void setIncomeStatistic(IncomeStatisticBean bean) {
        // Without a network at start the request is never made, and the total keeps its layout
        // text.
        tvTotal.setText(bean.getTotalRevenue());
    }

    @Override
    public void startProgressDialog(String msg) {
    }

    @Override
    public void hidingProgressDialog() {
    }

    @Override
    public void getError(Throwable error) {
    }
}
