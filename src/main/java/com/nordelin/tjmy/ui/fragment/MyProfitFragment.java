/*
 * Shows four income totals and opens the income-related screens. initDate caches the four total
 * fields and registers this fragment as click listener on nine views. onResume asks the presenter
 * for totals whenever the fragment resumes with network, and setIncomeCumulation writes them.
 * initDate must have run before setIncomeCumulation, because it fills the text fields that method
 * writes to.
 */
package com.nordelin.tjmy.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.base.BaseFragment;
import com.nordelin.tjmy.bean.callback.IncomeCumulationBean;
import com.nordelin.tjmy.mvp.contract.MyProfitContract;
import com.nordelin.tjmy.mvp.presenter.MyProfitPresenter;
import com.nordelin.tjmy.ui.activity.CanWithdrawalSoonActivity;
import com.nordelin.tjmy.ui.activity.EditBankCardInfoActivity;
import com.nordelin.tjmy.ui.activity.IncomesActivity;
import com.nordelin.tjmy.ui.activity.MyWalletActivity;
import com.nordelin.tjmy.ui.activity.TodayProfitActivity;
import com.nordelin.tjmy.ui.activity.WithdrawalAccountActivity;
import com.nordelin.tjmy.ui.activity.WithdrawalActivity;
import com.nordelin.tjmy.ui.activity.WithdrawalRecordsActivity;
import com.nordelin.tjmy.utils.ToolUtils;

/**
 * 我的收益：累计、已提现、可提现、待提现，以及收益相关页面的入口
 */
public class MyProfitFragment extends BaseFragment<MyProfitContract.Presenter> implements MyProfitContract.View, View.OnClickListener {
    /**
     * The four totals, filled only by setIncomeCumulation.
     */
    private TextView tvAccumulated;
    private TextView tvWithdrawn;
    private TextView tvCanWithdrawal;
    private TextView tvSoonCanWithdrawal;

    public static MyProfitFragment newInstance() {
        return new MyProfitFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_myprofit;
    }

    @Override
    public MyProfitContract.Presenter setPresenter() {
        return new MyProfitPresenter(this);
    }

    @Override
    public void initDate() {
        View root = getView();
        tvAccumulated = root.findViewById(R.id.tv_accumulated);
        tvWithdrawn = root.findViewById(R.id.tv_withdrawn);
        tvCanWithdrawal = root.findViewById(R.id.tv_can_withdrawal);
        tvSoonCanWithdrawal = root.findViewById(R.id.tv_soon_can_withdrawal);
        // Every id here must exist in fragment_myprofit, since findViewById's result is used
        // without a null check. Each one has a case in onClick.
        int[] ids = {R.id.btn_back, R.id.tv_withdraw, R.id.ll_soon_can_withdrawal, R.id.tv_incomes, R.id.tv_today_profit,
                R.id.tv_wallet, R.id.tv_withdrawal_records, R.id.tv_withdrawal_account, R.id.tv_bank_card};
        for (int id : ids) {
            root.findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // 从提现等页面返回后刷新汇总
        if (presenter != null && ToolUtils.isOpenNetwork(getContext())) {
            presenter.getIncomeCumulation();
        }
    }

    @Override
    public void onClick(View v) {
        // Every tap is dropped when ToolUtils.isInvalidClick() returns true.
        if (ToolUtils.isInvalidClick()) return;
        // btn_back goes to the host's back handling; every other id starts its own activity.
        switch (v.getId()) {
            case R.id.btn_back:
                getActivity().onBackPressed();
                break;
            case R.id.tv_withdraw:
                startActivity(new Intent(getContext(), WithdrawalActivity.class));
                break;
            case R.id.ll_soon_can_withdrawal:
                startActivity(new Intent(getContext(), CanWithdrawalSoonActivity.class));
                break;
            case R.id.tv_incomes:
                startActivity(new Intent(getContext(), IncomesActivity.class));
                break;
            case R.id.tv_today_profit:
                startActivity(new Intent(getContext(), TodayProfitActivity.class));
                break;
            case R.id.tv_wallet:
                startActivity(new Intent(getContext(), MyWalletActivity.class));
                break;
            case R.id.tv_withdrawal_records:
                startActivity(new Intent(getContext(), WithdrawalRecordsActivity.class));
                break;
            case R.id.tv_withdrawal_account:
                startActivity(new Intent(getContext(), WithdrawalAccountActivity.class));
                break;
            case R.id.tv_bank_card:
                startActivity(new Intent(getContext(), EditBankCardInfoActivity.class));
                break;
        }
    }

    @Override
    public void setIncomeCumulation(IncomeCumulationBean bean) {
        // The bean's values are shown as given, with no formatting.
        tvAccumulated.setText(bean.getAccumulatedRevenue());
        tvWithdrawn.setText(bean.getHasWithdrawalAccumulatedRevenue());
        tvCanWithdrawal.setText(bean.getCanWithdrawalRevenue());
        tvSoonCanWithdrawal.setText(bean.getSoonCanWithdrawalRevenue());
    }

    @Override
    public void startProgressDialog(String msg) {
    }

    @Override
    public void hidingProgressDialog() {
    }

    /**
     * Errors change nothing on screen, so the last totals remain.
     */
    @Override
    public void getError(Throwable error) {
    }
}
